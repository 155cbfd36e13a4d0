/*
 * Declares a set of artifact arguments read by Enumeration, count and getItem, plus a name search:
 * getFindFirstIndex gives a starting index, and each getFindNextIndex call takes the last index
 * found to continue the search for the same name.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IArtifactArgumentCollection {

	public static final String IID = "5F3E1AA0-8F58-461D-A060-CCE4B11D0D8E";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "F3F1D593-6430-464D-B66A-FA2D37DC8388";	
	
	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IArtifactArgument getItem(int index) throws IOException;
	public abstract int getFindFirstIndex(String name) throws IOException;
	public abstract int getFindNextIndex(int previousIndex, String name) throws IOException;

}
