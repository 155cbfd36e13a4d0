package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IHotSpotPointCollection;

/** HotSpot */
public interface IHotSpot {

    /** Getting the artifact a hot spot is linked to */
    public IArtifact getLinkedArtifact() throws Exception;
    /** Collection of the hot spot vertexes */
    public IHotSpotPointCollection getPoints() throws Exception;
    /** The document coordinate of the left margin. */
    public long getLeftMargin() throws Exception;
    /** The document coordinate of the top margin. */
    public long getTopMargin() throws Exception;
    /** The document coordinate of the right margin. */
    public long getRightMargin() throws Exception;
    /** The document coordinate of the bottom margin. */
    public long getBottomMargin() throws Exception;
}
