package com.ibm.uspm.cda.client;

/**
 * Positions are one-based, from 1 to getCount, and 0 from a find method means no match.
 * findNextIndex rejects a start of 0, so stop a search loop as soon as 0 comes back.
 */
public interface IArtifactArgumentCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index. The index parameter
     * must be within the (1 .. Count) range.
     */
    public IArtifactArgument getItem(int index) throws Exception;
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
