package com.ibm.uspm.cda.client;

/**
 * Indexing is one-based, so items run from 1 to getCount and 0 is free to mean not found. To visit
 * every match, call findFirstIndex and then feed each result to findNextIndex until it returns 0.
 * Never pass 0 back in, because it is outside the allowed start range.
 */
public interface IAdapterCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index. The index parameter
     * must be within the (1 .. Count) range.
     */
    public IAdapter getItem(int index) throws Exception ;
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
