/*
 * Implements the hot-spot interface with fixed answers: each margin getter returns 0, and the
 * linked artifact and point collection are null. MarginedObject, its base, declares no members.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IHotSpot;
import com.ibm.uspm.cda.client.collections.IHotSpotPointCollection;

public class HotSpot extends MarginedObject implements IHotSpot
{

    public long getBottomMargin() throws Exception {
        return 0;
    }
    public long getLeftMargin() throws Exception {
        return 0;
    }
    public IArtifact getLinkedArtifact() throws Exception {
        return null;
    }
    public IHotSpotPointCollection getPoints() throws Exception {
        return null;
    }
    public long getRightMargin() throws Exception {
        return 0;
    }
    public long getTopMargin() throws Exception {
        return 0;
    }
}
