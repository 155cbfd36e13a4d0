/*
 * Declares a customizable artifact type that never builds artifacts itself. Instead,
 * GenericAdapter.createArtifactFromObject looks the type up by class name or IObjectType name and
 * wraps the product object directly.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

public class GenericArtifactType extends CustomizableArtifactType
{
	public GenericArtifactType(	String name,
								TypeContainer typeContainer,
								IArtifactTypeDetailRegistrationSource artifactTypeDetailRegistrationSource) throws Exception
	{
		super(name, typeContainer, artifactTypeDetailRegistrationSource);
	}

	/**
	 * Returns null for every input, so callers cannot get artifacts of this type through this
	 * route.
	 */
	public Artifact createArtifact(Adapter adapter, IAdapterObject adapterObject, TypeContainer contextTypeContainer, ArtifactArgumentCollection arguments) throws Exception
	{
		return null;
	}
}
