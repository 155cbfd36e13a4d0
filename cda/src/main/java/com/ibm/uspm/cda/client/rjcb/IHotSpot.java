/*
 * Declares one hot spot: four int margins with an AreMarginsEmpty check, the artifact it links to,
 * and a collection of points from GetPoints. Its margin calls are the same ones that IHotSpotMap
 * declares.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IHotSpot {

	public static final String IID = "FD7A9E5B-F6F9-4C2D-9541-650AD52C2ED7";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "F43BC52B-42A9-44A3-AC0D-186AD292552D";	

	public abstract int AreMarginsEmpty() throws IOException;
	public abstract int getLeftMargin() throws IOException;
	public abstract int getTopMargin() throws IOException;
	public abstract int getRightMargin() throws IOException;
	public abstract int getBottomMargin() throws IOException;
	public abstract IArtifact GetLinkedArtifact() throws IOException;
	public abstract IHotSpotPointCollection GetPoints() throws IOException;

}
