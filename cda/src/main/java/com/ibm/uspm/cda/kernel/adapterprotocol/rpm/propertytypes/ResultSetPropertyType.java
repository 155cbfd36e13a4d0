/*
 * Describes a property whose value comes from a named result set column. The constructor records
 * the column name beside the base indexed-property settings. Value reads are handed to the target
 * artifact's getFieldValue, with this property type as the argument.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.IndexedArtifact;

public class ResultSetPropertyType extends IndexedPropertyType 
{
    private String  m_columnName;
    
    // Constructors
    public ResultSetPropertyType( ArtifactType pArtifactType, String propertyName, String locatorName, String columnName, String dataTypeName, int propertyTypeID, int typeID, long maxSize, boolean canBeDynamic, boolean isUserVisible ) throws Exception
    {
        // Call the base class constructor.
        super( pArtifactType, propertyName, locatorName, dataTypeName, propertyTypeID, typeID, maxSize, canBeDynamic, isUserVisible );
        
        // Save the result set column name.
        m_columnName = columnName;
    }

    // Public methods
    public String getColumnName()
    {
        return m_columnName;
    }
    
    /**
     * Returns the artifact's field value unchanged; no conversion or null handling happens here.
     */
    public String getIndexedPropertyValue_impl( IndexedArtifact pTargetArtifact )
    {
        return pTargetArtifact.getFieldValue( this );
    }
}
