package com.ibm.uspm.cda.client;

/** Artifact locator collection */
public interface IArtifactLocatorCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index.
     * The index parameter must be within the (1 .. Count) range.
     * Index 1 corresponds to the first item, index 2 corresponds to the second item, etc.
     */
    public IArtifactLocator getItem(int index) throws Exception;
}
