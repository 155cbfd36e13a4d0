/*
 * Declares a list of locators read by Enumeration, count and index, with a name search in which
 * getFindFirstIndex finds a first match and getFindNextIndex continues from the index passed in.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IArtifactLocatorCollection {

	public static final String IID = "0185FE2D-4B39-4C17-B416-9B071791E8BC";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "80783F46-754A-40A7-88EE-CB4E2BCFF1B1";	

	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IArtifactLocator getItem(int index) throws IOException;
	public abstract int getFindFirstIndex(String name) throws IOException;
	public abstract int getFindNextIndex(int previousIndex, String name) throws IOException;

}
