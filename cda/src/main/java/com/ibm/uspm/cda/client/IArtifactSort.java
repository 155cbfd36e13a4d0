package com.ibm.uspm.cda.client;

/**
 * Made by IRelationshipType.createArtifactSort. getRelatedArtifacts also accepts null in its
 * place.
 */
public interface IArtifactSort {

    /** Getting the type of the sort */
    public IArtifactType getArtifactType() throws Exception;
    /** Getting the sort string */
    public String getSortString() throws Exception;
    /** Setting the sort string */
    public void setSortString(String sortString) throws Exception;
}
