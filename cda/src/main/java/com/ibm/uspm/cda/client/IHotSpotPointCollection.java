package com.ibm.uspm.cda.client;

/**
 * Indexes run from 1 to getCount, and each item is one outline vertex.
 */
public interface IHotSpotPointCollection {

    /** Get colection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index. The index parameter
     * must be within the (1 .. Count) range.
     */
    public IHotSpotPoint getItem(int index) throws Exception;
}
