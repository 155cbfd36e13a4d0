/*
 * Declares a set of artifacts read by Enumeration, count, getItem or a name search, where
 * getFindNextIndex resumes from the index that the previous call returned.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IArtifactCollection {

	public static final String IID = "A5802A27-F737-447E-BD47-3C82B4E0AD90";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "79356A5C-4EA6-44E2-ADF1-D06D3C67F613";	
	
	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IArtifact getItem(int index) throws IOException;
	public abstract int getFindFirstIndex(String name) throws IOException;
	public abstract int getFindNextIndex(int previousIndex, String name) throws IOException;
	/**
	 * Returns a separate IArtifactIterator that walks the set through HasNext and Next.
	 */
	public abstract IArtifactIterator GetIterator() throws IOException;
	
}
