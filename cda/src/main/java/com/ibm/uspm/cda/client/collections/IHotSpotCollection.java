package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IHotSpot;

/**
* This interface provides access to the collection of hot spots.
*/
public interface IHotSpotCollection extends ICollection {
    /**
     * Access is by index only. The inherited count may be approximate, so expect exceptions.
     */
    IHotSpot getHotSpot (int index) throws Exception;
}
