/*
 * Defines a property whose value is derived from another property of the same artifact type, found
 * by key name and returned as text. The source type is looked up lazily through
 * getKArtifactType().findPropertyTypeWithKeyName on the first value request and then cached in
 * m_sourcePropertyType. The configuration must therefore be loaded before any value is read.
 * Reading a value fetches the source property from the target artifact and returns its toString
 * form.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes;

import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.IndexedArtifact;

public class TransformPropertyType extends IndexedPropertyType 
{
    private String                 m_sourcePropertyKey;
    /**
     * Null until the first successful lookup; a failed lookup leaves it null, so the next call
     * searches again and throws again.
     */
    private ArtifactPropertyType   m_sourcePropertyType;
    
    // Constructors
    public TransformPropertyType( ArtifactType pArtifactType, String propertyName, String locatorName, String sourcePropertyName, String dataTypeName, int propertyTypeID, int typeID, long maxSize, boolean canBeDynamic, boolean isUserVisible ) throws Exception
    {
        // Call the base class constructor.
        super( pArtifactType, propertyName, locatorName, dataTypeName, propertyTypeID, typeID, maxSize, canBeDynamic, isUserVisible );
        
        // Save the source property key name.
        m_sourcePropertyKey = sourcePropertyName;
    }

    // Public methods
    public String getIndexedPropertyValue_impl( IndexedArtifact pTargetArtifact ) throws Exception
    {
        Object              pPropertyValue      = null;
        ArtifactPropertyType   sourcePropertyType  = getSourcePropertyType();
        
        if( sourcePropertyType == null )
        {
            return null;
        }

        // Get the original property value.
        pPropertyValue = pTargetArtifact.getPropertyValue( sourcePropertyType );
        // A missing source value stays null instead of being turned into text; for example an
        // Integer 42 becomes "42" below.
        if( pPropertyValue == null )
        {
            return null;
        }
        
        return pPropertyValue.toString();
    }

    private ArtifactPropertyType getSourcePropertyType() throws Exception
    {
        ArtifactType      pArtifactType = null;
        
        if( m_sourcePropertyType == null )
        {
            pArtifactType = getKArtifactType();
            
            m_sourcePropertyType = pArtifactType.findPropertyTypeWithKeyName( m_sourcePropertyKey );
            // An unknown key is a configuration error, and it is thrown with the artifact type
            // name, property name, key and source key in the message.
            if( m_sourcePropertyType == null )
            {
                throw new Exception( "The property type " +  pArtifactType.getName() + "." + getName() + " " + "<" + getKey() + ">" + " can not find source property type using the key name " + m_sourcePropertyKey + ".  Make sure the name is correct in the configuration file." );
            }
        }
        
        return m_sourcePropertyType;
    }
}
