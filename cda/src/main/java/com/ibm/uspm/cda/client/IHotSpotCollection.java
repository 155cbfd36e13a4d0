package com.ibm.uspm.cda.client;

/**
 * Indexes run from 1 to getCount. This collection is reached through IHotSpotMap.getHotSpots.
 */
public interface IHotSpotCollection {

    /** Get colection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index. The index parameter
     * must be within the (1 .. Count) range.
     */
    public IHotSpot getItem(int index) throws Exception;
}
