package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IHotSpotPoint;

/**
* This interface provides access to a collection of hot spot points.
*/
public interface IHotSpotPointCollection extends ICollection {
    /**
     * Access is by index only, bounded by the inherited count, which may be approximate.
     */
    IHotSpotPoint getHotSpotPoint (int index) throws Exception;
}
