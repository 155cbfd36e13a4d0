package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IHotSpotCollection;

/**
 * IArtifact.getHotSpotMap returns null when hot spots are unsupported, so check before use.
 * Margins are document coordinates held as long.
 */
public interface IHotSpotMap {

    /** The artifact which a hot spot map created for */
    public IArtifact getArtifact() throws Exception;
    /** The collection of HotSpot objects */
    public IHotSpotCollection getHotSpots() throws Exception;
    /** The document coordinate of the left margin */
    public long getLeftMargin() throws Exception;
    /** The document coordinate of the top margin */
    public long getTopMargin() throws Exception;
    /** The document coordinate of the right margin */
    public long getRightMargin() throws Exception;
    /** The document coordinate of the bottom margin */
    public long getBottomMargin() throws Exception;
}
