package com.ibm.uspm.cda.client;

/**
 * Read getType().getDataTypeId() to learn how to cast getValue.
 */
public interface IArtifactProperty {

    /** Artifact it belongs to */
    public IArtifact getArtifact() throws Exception;
    /** Artifact property type */
    public IArtifactPropertyType getType() throws Exception;
    /** Property value */
    public Object getValue() throws Exception;
}
