/*
 * Implements the hot-spot map interface with fixed answers: all four margins are 0, and both the
 * artifact and the hot-spot collection come back null.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IHotSpotMap;
import com.ibm.uspm.cda.client.collections.IHotSpotCollection;

public class HotSpotMap extends MarginedObject implements IHotSpotMap
{
    public IArtifact getArtifact() throws Exception {
        return null;
    }
    public long getBottomMargin() throws Exception {
        return 0;
    }
    public IHotSpotCollection getHotSpots() throws Exception {
        return null;
    }
    public long getLeftMargin() throws Exception {
        return 0;
    }
    public long getRightMargin() throws Exception {
        return 0;
    }
    public long getTopMargin() throws Exception {
        return 0;
    }
}
