package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class EMFArtifactType extends CustomizableArtifactType
{

	private EClass m_emfClass;

	public EMFArtifactType(
		String name,
		TypeContainer typeContainer,
		EMFArtifactTypeDetailRegistrationSource registrationSource)
		throws Exception
	{

		super(name, typeContainer, registrationSource);

		// do nothing
	}

	/**
	 * Return the EClass for this EMFArtifactType.
	 */
	public EClass getEMFClass() throws Exception
	{
		if (m_emfClass == null)
		{
			getEmfClassName();
			// Need to create or obtain the class
		}

		return m_emfClass;
	}

	/**
	 * Return the name of the EMF class to be created to represent Artifacts
	 * of this ArtifactType.
	 */
	public String getEmfClassName()
	{
		// The cast holds because the constructor only accepts an
		// EMFArtifactTypeDetailRegistrationSource.
		EMFArtifactTypeDetailRegistrationSource registrationSource =
			(EMFArtifactTypeDetailRegistrationSource) getDetailRegistrationSource();
		return registrationSource.getEmfClassName();
	}

	public EMFArtifact createArtifact(
		EMFAdapter adapter,
		EObject eObject,
		TypeContainer contextTypeContainer,
		ArtifactArgumentCollection arguments)
		throws Exception
	{

		// if registered in the running object table, get the existing Artifact
		if (isROTRegistered())
		{
			// For types registered in the running object table, an existing wrapper for the same
			// eObject is reused, so one EObject maps to one artifact. Otherwise each call creates
			// a new EMFArtifact.
			EMFArtifact runningArtifact =
				adapter.findEMFArtifact(eObject);
			if (runningArtifact != null)
				return runningArtifact;
		}

		EMFArtifact emfArtifact =
			new EMFArtifact(
				adapter,
				eObject,
				this,
				contextTypeContainer,
				arguments);
		return emfArtifact;
	}

	/*
	 * The base class version of createArtifact is not supported for this type.
	 * Use the overload above, which takes an EMF object.
	 */
	public Artifact createArtifact(
		Adapter adapter,
		IAdapterObject adapterObject,
		TypeContainer contextTypeContainer,
		ArtifactArgumentCollection arguments)
		throws Exception
	{
		// Always returns null. Callers of this signature never get an artifact.
		return null;
	}

	public EClass getEClass(EMFArtifact artifact)
	{
		// Retrieve the EClass of the EMF object wrapped by the artifact.
		return artifact.m_eObject.eClass();
	}
}
