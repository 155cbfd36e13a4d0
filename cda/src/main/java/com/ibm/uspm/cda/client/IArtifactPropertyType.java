package com.ibm.uspm.cda.client;

/**
 * getDataTypeId returns one of the dt_ values below, 0 to 6, and property values should be cast to
 * match.
 */
public interface IArtifactPropertyType {

    /**
     * Zero is undefined, so an unset int reads as no type rather than as integer.
     */
    int dt_Undefined = 0;    
    int dt_Integer = 1;
    int dt_Double = 2;
    int dt_Boolean = 3;
    int dt_Object = 4;
    /**
     * For strings, getMaxSize gives the length limit when one is set.
     */
    int dt_String = 5;  // Maximum length of string may be specified
    int dt_Date = 6;

    /** The name of the artifact property type.*/
    public String getName();
    /** The artifact type that this artifact property type belongs to. */
    public IArtifactType getArtifactType() throws Exception;
    /** The data type name of the artifact property type value.*/
    public String getDataType() throws Exception;
    /** Returns data type ID. See dt* constants above. */
    public int getDataTypeId() throws Exception;
    /** The semantic data type of the artifact property (for ex: abstract file path, folder path, password, etc).*/
    public int getSemanticDataType() throws Exception;
    /** The maximum size of the artifact property type value.*/
    public long getMaxSize() throws Exception;
    /** Checks whether the artifact property type was registered in runtime.*/
    public boolean isDynamicType() throws Exception;
    /** Gets the key based on the artifact type name.*/
    public String getKey() throws Exception;
    /** A platform wide unique identifier that uniquely identifies the property type.*/
    public int getPropertyID() throws Exception;
}
