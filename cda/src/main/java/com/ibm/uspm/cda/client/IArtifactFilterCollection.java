package com.ibm.uspm.cda.client;

/** Artifact filter collection */
public interface IArtifactFilterCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index.
     * The index parameter must be within the (1 .. Count) range.
     */
    public IArtifactFilter getItem(int index) throws Exception;
}
