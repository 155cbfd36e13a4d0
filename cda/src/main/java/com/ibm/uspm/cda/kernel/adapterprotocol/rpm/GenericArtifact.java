/*
 * Wraps a product object as an artifact of a given type; GenericAdapter.createArtifactFromObject
 * builds this form for objects that are neither artifacts already nor web-service containers.
 * Property reads go to GenericPropertyType. Related artifacts come as an iterator from
 * GenericRelationshipType or IndexedRelationshipType, wrapped in a GenericCollectionProvider that
 * turns each item into an artifact through the same adapter. The artifact has no parent and cannot
 * render, refresh, unload or show.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactFilter;
import com.ibm.uspm.cda.kernel.ArtifactGraphicsFormatType;
import com.ibm.uspm.cda.kernel.ArtifactSort;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifact;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.GenericPropertyType;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;

import java.util.Iterator;

public class GenericArtifact extends CustomizableArtifact
{
	/**
	 * The wrapped object, returned by getProductObject. GenericRelationshipType hands it to the
	 * custom handler method, and GenericRelativeLocatorProvider passes it as the first locator
	 * argument.
	 */
	protected Object m_productObject;

	public GenericArtifact(	Adapter adapter,
							ArtifactType artifactType,
							TypeContainer contextTypeContainer,
							ArtifactArgumentCollection arguments,
							Object productObject) throws Exception
	{
		super(adapter, artifactType, contextTypeContainer, arguments);
		m_productObject = productObject;
	}
	
	//
	// IArtifact properties and methods
	//

	public Artifact getParentArtifact() throws Exception
	{
		return null;
	}
	
	public Object getPropertyValue(IArtifactPropertyType pType) throws Exception
	{
		//
		// If the null value is given, an exception is thrown. 
		//	Also, only properties of type GenericPropertyType are supported by GenericArtifact. 
		//

		if (pType == null)
		{
			throw new Exception("Can't get the value of a null property!");
		}
		if (pType instanceof GenericPropertyType)
		{
			GenericPropertyType genericPropertyType = (GenericPropertyType) pType;
			// Passes this artifact in, so the property type computes the value for this particular
			// artifact.
			return genericPropertyType.getGenericPropertyValue(this);
		}
		else
		{
			throw new Exception("Illegal property type class " + pType.getClass().getName());
		}
	}

	public ICollectionProvider getRelatedArtifactProvider(RelationshipType relationshipType, ArtifactFilter filter, ArtifactSort sort) throws Exception
	{
		//
		// If the correct relationship type is given, this function results in more
		// collaboration between the GenericRelationshipType or IndexedRelationshipType
		// and this GenericArtifact.
		//

		if (relationshipType instanceof GenericRelationshipType)
		{
			GenericRelationshipType genericRelType = (GenericRelationshipType) relationshipType;
			Iterator it = genericRelType.getRelatedArtifacts(this, filter, sort);
			// GenericRelationshipType.getRelatedArtifacts returns null when the handler lookup or
			// call fails. That null reaches the caller as a null provider rather than an empty
			// one.
			if (it == null)
			{
				return null;
			}

			// The cast holds when GenericAdapter built this artifact, since it passes itself as
			// the adapter. The provider converts each related item using that adapter and the
			// active type container.
			GenericAdapter thisAdapter = (GenericAdapter) getAdapter();
			TypeContainer thisTypeContainer = getActiveTypeContainer();
			return new GenericCollectionProvider(thisAdapter, thisTypeContainer, it);
		}
		else if (relationshipType instanceof IndexedRelationshipType)
		{
			IndexedRelationshipType indexedRelType = (IndexedRelationshipType) relationshipType;
			Iterator it = indexedRelType.getRelatedArtifacts(this, filter, sort);
			if (it == null)
			{
				return null;
			}

			GenericAdapter thisAdapter = (GenericAdapter) getAdapter();
			TypeContainer thisTypeContainer = getActiveTypeContainer();
			return new GenericCollectionProvider(thisAdapter, thisTypeContainer, it);
		}
		else
		{
			throw new Exception("Illegal relationship type class " + relationshipType.getClass().getName());
		}
	}

	public String renderToFileImpl(ArtifactGraphicsFormatType graphicsFormat, String FileName, String Parameters) throws Exception
	{
		// No graphics rendering: returns null for any format, file name and parameters.
		return null;
	}

	public Object getProductObject() throws Exception
	{
		return m_productObject;
	}
	
	/**
	 * Refresh, unload and show are unsupported: each can-query returns false, needsRefresh returns
	 * 0 and the actions do nothing.
	 */
	public boolean canRefresh() throws Exception
	{
		return false;
	}

	public void refresh() throws Exception
	{
	}

	public int needsRefresh() throws Exception
	{
		return 0;
	}

	public boolean canUnload() throws Exception
	{
		return false;
	}

	public void unload() throws Exception
	{
	}

	public boolean canShow() throws Exception
	{
		return false;
	}

	public void show() throws Exception
	{
	}
}
