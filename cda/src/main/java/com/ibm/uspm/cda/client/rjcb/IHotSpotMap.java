/*
 * Declares the hot-spot map that IArtifact.getHotSpotMap returns: four int margins with an
 * AreMarginsEmpty check, the artifact it belongs to, and the IHotSpotCollection that holds its hot
 * spots.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IHotSpotMap {

	public static final String IID = "4AE4E8F9-69B4-4F28-B399-623390C13B49";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "DF05CF3B-3C62-4B3E-9E17-E2B55DA15A45";	

	public abstract int AreMarginsEmpty() throws IOException;
	public abstract int getLeftMargin() throws IOException;
	public abstract int getTopMargin() throws IOException;
	public abstract int getRightMargin() throws IOException;
	public abstract int getBottomMargin() throws IOException;
	public abstract IArtifact GetArtifact() throws IOException;
	public abstract IHotSpotCollection GetHotSpots() throws IOException;

}
