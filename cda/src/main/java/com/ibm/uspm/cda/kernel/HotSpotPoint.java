/*
 * Implements the hot-spot point interface with both coordinates fixed at 0.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IHotSpotPoint;

public class HotSpotPoint implements IHotSpotPoint
{
    public long getXPosition() throws Exception {
        return 0;
    }
    public long getYPosition() throws Exception {
        return 0;
    }
}
