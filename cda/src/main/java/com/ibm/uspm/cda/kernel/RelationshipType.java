/*
 * Describes one named relationship from a parent artifact type to a related artifact type, which
 * it holds only as a numeric type id. The constructor stores its arguments and then hands itself
 * to the parent's addRelationshipType, whose return value becomes the relationship id, so the
 * parent holds the object before the constructor finishes. Each call that needs the related type
 * resolves that id again through the parent's type container, and filters and sorts are built
 * against that resolved type. Cardinality and category are plain int codes, read by
 * parseCardinalityString and isCategory.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.IRelationshipSelection;
import com.ibm.uspm.cda.client.IRelationshipType;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentTypeCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.utilities.StringUtilities;

/**
 * A relationship type declared on an artifact type, pointing to a related artifact type.
 */
public class RelationshipType implements IRelationshipType, INamedObject
{
    // Constants
    public final static int         ID_NOT_SPECIFIED        = -1;

    // Member Variables
    private String                  m_relationshipName;
    /**
     * Cardinality code as produced by parseCardinalityString: 0 ZeroToOne, 1 ZeroToMany, 2
     * OneToOne; the constructor only warns on other values and keeps them.
     */
    private int                     m_cardinality;
    private int                     m_category;

    private int                     m_relationshipID;

    /**
     * Id of the related type in the parent's type container, or ID_NOT_SPECIFIED (-1) when unset,
     * which isRelatedArtifactTypeSet tests.
     */
    private int                     m_relatedArtifactTypeID;

    private ArtifactArgumentTypeCollection m_argumentTypes;

    private ArtifactType            m_parentArtifactType;

    private boolean                 m_bDynamicType;

    /**
     * Cache for getKey, filled on its first call.
     */
    private String                  m_key;

    /**
     * 
     * @param pParentArtifactType -
     *                    the artifact type this relationship is registered with; must be non-null
     * @throws Exception 
     */
    public RelationshipType(ArtifactType pParentArtifactType, String RelationshipName, int eCategory, int eCardinality, int iRelatedArtifactTypeID, boolean bDynamic) 
    throws Exception
    {
        m_parentArtifactType = pParentArtifactType;
        m_relatedArtifactTypeID = iRelatedArtifactTypeID;
        m_relationshipName = RelationshipName;
        m_category = eCategory;
        m_cardinality = eCardinality;
        // Cardinality must be ZeroToOne (0), ZeroToMany (1) or OneToOne (2)
        if (Assert.isEnabled())
            Assert.warning(m_cardinality == 0 
                    || m_cardinality == 1 
                    || m_cardinality == 2, getClass());   
        m_bDynamicType = bDynamic;

        // Add Relationship Type to Collection
        m_relationshipID = pParentArtifactType.addRelationshipType(this);
    }

    // Interface Functions
    public String getName()
    {
        return m_relationshipName;
    }
    
    public int getCardinality() throws Exception
    {
        return m_cardinality;
    }

    public int getCategory() throws Exception
    {
        return m_category;
    }

    public IArtifactType getRelatedArtifactType() throws Exception
    {
        return getKRelatedArtifactType();
    }

    public ArtifactType getKRelatedArtifactType() throws Exception
    {
        // Looked up on every call rather than cached, so the result follows the current type
        // container; the result is cast to ArtifactType.
        return (ArtifactType)m_parentArtifactType.getTypeContainer().getKArtifactType(m_relatedArtifactTypeID);
    }

    

    /******************************
     * Common Functions
     ******************************/

    public IArtifactType getArtifactType() throws Exception
    {
        return _getArtifactType();
    }
    
    /**
     * Returns the parent directly, while getRelatedArtifactType resolves the other end of the
     * relationship.
     */
    public ArtifactType _getArtifactType()
    {
        return m_parentArtifactType;
    }
    

    public boolean isDynamicType() throws Exception
    {
        return m_bDynamicType;
    }

    public IRelationshipSelection createRelationshipSelection() throws Exception
    {
        return null;
    }

    public IArtifactFilter createArtifactFilter() throws Exception
    {
        ArtifactFilter filter = new ArtifactFilter (0, getKRelatedArtifactType());
        return filter;
    }

    public IArtifactSort createArtifactSort() throws Exception
    {
        ArtifactSort sort = new ArtifactSort (getKRelatedArtifactType());
        return sort;
    }

    public String getKey()
    {
        // The name is never reassigned after construction, so computing the key once and reusing
        // it stays correct.
        if( m_key==null )
            m_key = StringUtilities.unpunctuate(m_relationshipName);
        return m_key;
    }

    public int getRelationshipID() throws Exception
    {
        return m_relationshipID;
    }

    public boolean isRelatedArtifactTypeSet()
    {
        return m_relatedArtifactTypeID != ID_NOT_SPECIFIED;
    }

    public int getRelatedArtifactTypeID()
    {
        return m_relatedArtifactTypeID;
    }

    public int getClassID()
    {
        // Returns the parent type's id, not the related type's id.
        return m_parentArtifactType.getTypeID();
    }


    /******************************
     * Helper Functions
     ******************************/

    public boolean isCategory(int eCategory) throws Exception
    {
        // Codes nest: 0 matches every relationship, 2 matches categories 1 and 2, while 1 and 3
        // match only themselves; a relationship with category 1 passes for 0, 1 and 2. Unknown
        // codes warn and return false.
        switch(eCategory)
        {
            case 0:
                return true;
                
            case 1:
                return m_category == 1;
                
            case 2:
                return m_category == 1
                    || m_category == 2;
    		
			case 3:
				return m_category == 3;

            default:
                if( Assert.isEnabled() )
                    Assert.warning(false, getClass());
                return false;
        }
    }
    
    public ArtifactArgumentTypeCollection getArgumentTypes()
	{
		return m_argumentTypes;
	}
    
    protected Object getContainer()
    {
        return m_parentArtifactType;
    }

    public static int parseCardinalityString( String strCardinality )
     throws Exception
    {
        // Matching ignores case, so "zerotomany" gives 1; any other text leaves -1 and throws, and
        // a null argument throws NullPointerException at the first comparison.
        int iCardinality = -1;
        
        if( strCardinality.equalsIgnoreCase("ZeroToOne") )
            iCardinality = 0;
        else if( strCardinality.equalsIgnoreCase("ZeroToMany") )
            iCardinality = 1;
        else if( strCardinality.equalsIgnoreCase("OneToOne") )
            iCardinality = 2;
        
        if( iCardinality==-1 )
            throw new Exception( "Cannot parse RelationshipCardinality '"+strCardinality+
                    "'.  Expected ZeroToMany or ZeroToOne" );
        
        return iCardinality;
    }

}
