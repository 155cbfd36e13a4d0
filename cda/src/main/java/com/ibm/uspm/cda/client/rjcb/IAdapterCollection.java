/*
 * Declares a set of adapters that can be read through an Enumeration, through a count with
 * positional getItem, or through getGetObject by name; every call can throw IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IAdapterCollection {

	public static final String IID = "1E79D915-0794-4F7C-A6D7-275532F56782";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "79D990BA-E6A6-4078-8D8F-1EEA51DC8E6A";

	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IAdapter getItem(int index) throws IOException;
	public abstract IAdapter getGetObject(String name) throws IOException;

}
