/*
 * Declares the properties that IArtifact.getProperties returns, read by Enumeration, count and
 * index or fetched one at a time with getGetObject given a name string; every call declares
 * IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IArtifactPropertyCollection {

	public static final String IID = "BD69CC21-6A86-4B01-BC2B-2FB677850FAF";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "61ABD54B-871C-4946-97DB-3174861C5AD0";

	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IArtifactProperty getItem(int index) throws IOException;
	public abstract IArtifactProperty getGetObject(String name) throws IOException;

}
