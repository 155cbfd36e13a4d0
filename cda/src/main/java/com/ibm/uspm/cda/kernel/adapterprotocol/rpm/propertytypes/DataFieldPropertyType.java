package com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.IndexedArtifact;

/**
 * Result set property whose value is wrapped together with its data field type id.
 */
public class DataFieldPropertyType extends ResultSetPropertyType {

    int m_dataFieldTypeID;

    /**
     * Constructor
     * @param artifactType artifact type that owns the property type
     * @param name property name
     * @param columnName property column name
     * @param dataTypeId property data type
     * @param dataFieldTypeID property data field type
     * @param conversionName optional conversion method name, null if none
     */
    public DataFieldPropertyType( ArtifactType artifactType,                                        
                                  String name,
                                  String keyName,
                                  String columnName,
                                  String conversionName,
                                  int dataFieldTypeID,
                                  int dataTypeId,
                                  boolean bDynamic,
                                  boolean bUserVisible) throws Exception {
    
        // Semantic data type and max size are fixed here to 11 and -1, whatever the caller has.
        super(artifactType,name,keyName,columnName,conversionName,dataTypeId,11,-1,bDynamic,bUserVisible);
        m_dataFieldTypeID = dataFieldTypeID;
    }
  

    /**
     * Get the value for this property on the indexed artifact
     * @return The property value
     */
    public String getIndexedPropertyValue_impl(IndexedArtifact indexedArtifact) {
        // Wraps the column value as ~(id,value): id 4 and value "abc" give "~(4,abc)". A null
        // value gives "~(4,null)", so the result is never null and a configured conversion always
        // runs.
        String strValue = super.getIndexedPropertyValue_impl(indexedArtifact);
        
        //append the data field type
        return "~(" + m_dataFieldTypeID + "," + strValue + ")";
    }

   
}
