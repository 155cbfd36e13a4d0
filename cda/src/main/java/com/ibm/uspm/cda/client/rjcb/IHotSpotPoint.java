/*
 * Declares one point of a hot spot as an int x position and an int y position, each read through a
 * call that can throw IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IHotSpotPoint {

	public static final String IID = "EABBAC39-8AA1-4EDC-BA90-C88CD3EB30AC";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "E3F4CB4F-D2C5-40CC-BE9C-C1BC34932820";	

	public abstract int getXPosition() throws IOException;
	public abstract int getYPosition() throws IOException;
}
