package com.ibm.uspm.cda.client;

/**
 * Indexes run from 1 to getCount. Types from different adapters may share a name, so loop
 * findFirstIndex then findNextIndex until 0 to see every match.
 */
public interface IArtifactTypeCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index. The index parameter
     * must be within the (1 .. Count) range.
     */
    public IArtifactType getItem(int index) throws Exception;
    /**
     * Finds index of the first object within the collection,
     * which corresponds to the given name. If no object
     * in the collection matches to the given name, 0 is returned.
     */
    public int findFirstIndex(String name) throws Exception;
    /**
     * Finds index of the next object within the collection,
     * which corresponds to the given name. If no object
     * in the collection matches to the given name, 0 is returned.
     * The startIndex parameter must be within the (1 .. Count) range,
     * otherwise an exception is thrown.
     */
    public int findNextIndex(int startIndex, String name) throws Exception;
}
