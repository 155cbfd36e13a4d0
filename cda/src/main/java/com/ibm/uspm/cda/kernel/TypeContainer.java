package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar;
import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeRegistrationSource;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactTypeCollection;

/**
 * Common functionality for objects that hold artifact types
 */

public abstract class TypeContainer implements ITypeContainer
{
	/**
	 * Null means types are not declared yet. It is set at the start of declareArtifactTypes.
	 */
	private ArtifactTypeCollection m_artifactTypes;
    private IArtifactTypeRegistrationSource m_artifactTypeRegistrationSource;
    private TypeIDMap m_typeIDMap;
    
    public TypeContainer()
    {
    }

    public final IAdapter getAdapter()
    {
        return (IAdapter)getKAdapter();
    }

    public abstract Adapter getKAdapter();

    /**
     * Walks up the parent chain to the first container that supports dynamic registration. Returns
     * null if no container in the chain does.
     */
    public TypeContainer getActiveTypeContainer()
	{
		if (isActiveTypeContainer())
		{
			return this;
		}
		TypeContainer parentTypeContainer = getParentTypeContainer();
		if (parentTypeContainer == null)
		{
			return null;
		}
		else
		{
			return parentTypeContainer.getActiveTypeContainer();
		}
	}
	
	public abstract TypeContainer getParentTypeContainer();
	
	/**
	 * m_typeIDMap exists only after declareArtifactTypes has started, so registration sources call
	 * this from inside that method. Returns the container-wide type ID.
	 */
	public int addArtifactType(ArtifactType artifactType) throws Exception
	{
		return m_typeIDMap.addArtifactType(artifactType);
	}
	
	/** 
	 * Returns an ArtifactType collection which includes all ArtifactTypes supported by this Adapter 
	 */ 
	public IArtifactTypeCollection getArtifactTypes() throws Exception
	{
		return (IArtifactTypeCollection) getKArtifactTypes();
	}
	
	/** 
	 * Returns an ArtifactType collection which includes all ArtifactTypes supported by this Adapter 
	 */ 
	public ArtifactTypeCollection getKArtifactTypes() throws Exception
	{
		if (isActiveTypeContainer())
		{
			if (!areArtifactTypesDeclared())
			{
				declareArtifactTypes();
			}
			return m_artifactTypes;
		}
		else
		{
			// A non-active container must have a parent here; unlike findArtifactType, a null
			// parent is not handled.
			TypeContainer parentTypeContainer = getParentTypeContainer();
			return parentTypeContainer.getKArtifactTypes();
		}
	}
	
	public ArtifactType findArtifactType(String artifactTypeName)
	{
		if (!areArtifactTypesDeclared())
		{
			try
			{
				// A declaration failure is not thrown; the lookup returns null and declaration
				// is tried again on a later call.
				declareArtifactTypes();
			}
			catch(Exception ex)
			{
				// TODO: Should this be logged?
				m_artifactTypes = null;
				return null;
			}
		}	
		if (!isActiveTypeContainer())
		{
			TypeContainer parentTypeContainer = getParentTypeContainer();
			if (parentTypeContainer == null)
			{
				return null;
			}
			else
			{
				return parentTypeContainer.findArtifactType(artifactTypeName);
			}
		}
		return m_typeIDMap.findArtifactType(artifactTypeName);
	}
	
	/**
	 * Not found gives -1, whereas TypeIDMap.findArtifactTypeID gives 0.
	 */
	public int findArtifactTypeID(String artifactTypeName) throws Exception
	{
		ArtifactType artifactType = findArtifactType(artifactTypeName);
		
		if(artifactType == null)
		{
			return -1;
		}
		else
		{
			return artifactType.getTypeID();
		}
	}

	public ArtifactType getKArtifactType(int iArtifactTypeID) throws Exception
	{
		if (!areArtifactTypesDeclared())
		{
			declareArtifactTypes();
		}
		if (!isActiveTypeContainer())
		{
			TypeContainer parentTypeContainer = getParentTypeContainer();
			if (parentTypeContainer == null)
			{
				return null;
			}
			else
			{
				return parentTypeContainer.getKArtifactType(iArtifactTypeID);
			}
		}
		return m_typeIDMap.getArtifactType(iArtifactTypeID);
	}

	public String getArtifactTypeName(int iArtifactTypeID) throws Exception
	{
	   ArtifactType artifactType = getKArtifactType(iArtifactTypeID);
     
		if(artifactType == null)
		{
			return null;
		}
		else
		{
			return artifactType.getName();
		}	   
	}

	protected boolean isActiveTypeContainer()
	{
		return supportsDynamicTypeRegistration();
	}
	
	public boolean areArtifactTypesDeclared()
	{
		return m_artifactTypes != null;
	}
	
	
	public void declareArtifactTypes() throws Exception
	{
		// The declared flag turns true here, before registration runs. A declaration that throws
		// partway is not retried by the lazy checks. Calling this again discards all earlier types
		// and IDs. findArtifactType clears the flag again when declaration throws.
		m_artifactTypes = new ArtifactTypeCollection();
		m_typeIDMap = new TypeIDMap();
		// A lower bound of 0 makes the first registered type ID 1.
		m_typeIDMap.initialize(0);
        if(m_artifactTypeRegistrationSource != null)
        {
            // Static registration runs before dynamic registration, so static types get the lower
            // IDs.
            m_artifactTypeRegistrationSource.registerArtifactTypes(this);
        }
        if(supportsDynamicTypeRegistration())
        {
            registerDynamicArtifactTypes();
        }
        // The collection is filled only after all registration, in ID order.
        m_typeIDMap.loadArtifactTypes(m_artifactTypes);
    }
    
	public abstract boolean supportsDynamicTypeRegistration();


    public void registerDynamicArtifactTypes() throws Exception
    {
    
    }
	
	public int findPropertyTypeID(int artifactTypeID,String propertyTypeName) throws Exception
	{
		// The type ID must resolve; a null type makes the next line throw.
		ArtifactType artifactType = getKArtifactType(artifactTypeID);
		return artifactType.findPropertyTypeID(propertyTypeName);
	}
	
	public int findRelationshipTypeID(int artifactTypeID,String relationshipTypeName) throws Exception
	{
		ArtifactType artifactType = getKArtifactType(artifactTypeID);
		return artifactType.findRelationshipTypeID(relationshipTypeName);
	}
	
	public int findArtifactTypeSubclassID(int iSuperclassTypeID, String typeName) throws Exception
	{		
		// Always 0.
		return 0;
  }
	
	public int getMinArtifactTypeID()
	{
		// Valid only after declareArtifactTypes; before that the map is null.
		return m_typeIDMap.getMinArtifactTypeID();
	}
	
	public int getMaxArtifactTypeID()
	{
		return m_typeIDMap.getMaxArtifactTypeID();
	}
	
	/**
	 * Normalize the locator arguments for an Artifact of the specified Locator
	 * Type.  The default implementation does no normalization and returns null.
	 *  
	 * @param pkArtifactType The artifact type.
	 * @param pkLocatorType The locator type.
	 * @param pkArguments The arguments of the artifact(or sub tree artifact) to be normalized.
	 * @return normalized argument collection, or null.
	 */
	public ArtifactArgumentCollection normalizeLocatorArguments(
		ArtifactType pkArtifactType,
		ArtifactLocatorType pkLocatorType,
		ArtifactArgumentCollection pkArguments)
	{
		return null;
	}
    
    public void setArtifactTypeRegistrationSource(IArtifactTypeRegistrationSource artifactTypeRegistrationSource)
    {
        m_artifactTypeRegistrationSource = artifactTypeRegistrationSource;
    }
    
    public IArtifactTypeRegistrationSource getArtifactTypeRegistrationSource()
    {
        return m_artifactTypeRegistrationSource;
    }
    
    public String getPropertyTypeName(int ArtifactTypeID, int PropertyTypeID)
        throws Exception
    {
        ArtifactType artifactType = getKArtifactType(ArtifactTypeID);
        ArtifactPropertyType propertyType = artifactType.getPropertyType(PropertyTypeID);
        return propertyType.getName();
    }
    
    public String getRelationshipTypeName(int ArtifactTypeID, int RelationshipTypeID)
        throws Exception
    {
        ArtifactType artifactType = getKArtifactType(ArtifactTypeID);
        RelationshipType relationshipType = artifactType.getRelationshipType(RelationshipTypeID);
        return relationshipType.getName();
    }
    
    /**
     * Returns an ITypeRegistrar for dynamic registration of artifact types.
     * Not implemented here; always throws.
     */
    public ITypeRegistrar getDynamicTypeRegistrar() throws Exception 
    {
        throw new Exception("NOT IMPLEMENTED");
    }
}
