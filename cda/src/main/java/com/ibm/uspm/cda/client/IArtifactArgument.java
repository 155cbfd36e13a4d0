package com.ibm.uspm.cda.client;

/**
 * getDataType and getDataTypeId report the same value type, once as a name and once as an ID, and
 * setValue should be given an object of that type. getSemanticDataType holds an ISemanticDataType
 * constant such as kFilePath or kPassword.
 */
public interface IArtifactArgument {

    /** The name of the argument. */
    public String getArgumentName();
    /** Artifact type name argument depends on */
    public String getArtifactTypeName() throws Exception;
    /** Is a value required while resolving this argument */
    public boolean getRequired() throws Exception;
    /** Gets argument value */
    public Object getValue() throws Exception;
    /** Sets argument value */
    public void setValue(Object value) throws Exception;
    /** Gets default argument value */
    public Object getDefaultValue() throws Exception;
    /**
     * Type of argument data.
     * There are only few supported types for an argument value:
     * string, ISession, IArtifact and IArtifactLocator.
     * This method returns one of the standard type name string values
     */
    public String getDataType() throws Exception;
    /**
     * ID of argument data type.
     * There are only few supported types for an argument value:
     * string, ISession, IArtifact and IArtifactLocator.
     * This method returns one of the IDataType constant values.
     */
    public int getDataTypeId() throws Exception;
    /**
     * Semantic type of argument data.
     * For example semantic type of IntPtr value can indicate that this
     * value represents buffer length
     */
    public int getSemanticDataType() throws Exception;
}
