/*
 * Declares the hot spots that IHotSpotMap.GetHotSpots returns, read by Enumeration, count or
 * index, or found by name, where getFindNextIndex takes the index from the previous search step.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IHotSpotCollection {

	public static final String IID = "6C689C4E-0C74-465A-BF17-403F80BD9BC3";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "77804673-3023-42D7-96AE-3230C696F304";	

	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IHotSpot getItem(int index) throws IOException;
	public abstract int getFindFirstIndex(String name) throws IOException;
	public abstract int getFindNextIndex(int previousIndex, String name) throws IOException;

}
