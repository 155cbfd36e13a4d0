package com.ibm.uspm.cda.client;

/** Artifact collection */
public interface IArtifactCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index.
     * The index parameter must be within the (1 .. Count) range.
     * Index 1 corresponds to the first item, index 2 corresponds to the second item, etc.
     */
    public IArtifact getItem(int index) throws Exception;
    /**
     * Finds index of the first object within the collection,
     * which corresponds to the given artifact name.
     * If no artifact in the collection matches to the given name, 0 is returned.
     */
    public int findFirstIndex(String name) throws Exception;
    /**
     * Finds index of the next object within the collection,
     * which corresponds to the given artifact name.
     * If no artifact in the collection matches to the given name, 0 is returned.
     * The startIndex parameter must be within the (1 .. Count) range, otherwise an exception is thrown.
     * valid index must be always larger than the given startIndex.
     */
    public int findNextIndex(int startIndex, String name) throws Exception;
    /** Gets iterator for browsing all elements contained by the collection */
    public IArtifactIterator getIterator() throws Exception;
}
