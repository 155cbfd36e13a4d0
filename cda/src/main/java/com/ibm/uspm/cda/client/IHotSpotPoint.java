package com.ibm.uspm.cda.client;

/**
 * One vertex of a hot spot outline, given in document coordinates.
 */
public interface IHotSpotPoint {

    /** The x-coordinate of the hot spot corner */
    public long getXPosition() throws Exception;
    /** The y-coordinate of the hot spot corner */
    public long getYPosition() throws Exception;
}
