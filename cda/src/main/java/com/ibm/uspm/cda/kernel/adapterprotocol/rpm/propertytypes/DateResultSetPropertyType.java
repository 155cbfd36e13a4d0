package com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.IndexedArtifact;

/**
 * Result set property used for data type 6 that blanks out one placeholder date.
 */
public class DateResultSetPropertyType extends ResultSetPropertyType {

    /**
     * Constructor
     * @param artifactType artifact type that owns the property type
     * @param name property name
     * @param columnName property column name
     * @param dataTypeId property data type
     * @param conversionName optional conversion method name, null if none
     */
    public DateResultSetPropertyType(   ArtifactType artifactType,                                        
                                        String name,
                                        String keyName,
                                        String columnName,
                                        String conversionName,
                                        int dataTypeId,
                                        int semanticDataType,
                                        long maxSize,
                                        boolean bDynamic,
                                        boolean bUserVisible) throws Exception {
    
        super(artifactType,name,keyName,columnName,conversionName,dataTypeId,semanticDataType,maxSize,bDynamic,bUserVisible);
    }
  

    /**
     * Get the value for this property on the indexed artifact
     * @return The property value
     */
    public String getIndexedPropertyValue_impl(IndexedArtifact indexedArtifact) {
        // Any value starting with 1899-12-30, with or without a time part, becomes an empty
        // string. An empty string is not null, so a configured conversion still runs on it.
        String propertyValue = super.getIndexedPropertyValue_impl(indexedArtifact);
        
        //convert null dates to blank
        if(propertyValue.startsWith("1899-12-30")) {
        	return "";
        }
        
        return propertyValue;
    }

   
}
