/*
 * Declares a list of artifact types read by Enumeration, count and getItem, whose int parameter is
 * named type, or by getGetObject with a key string; IAdapter, IArtifact and IArtifactType all
 * return it.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IArtifactTypeCollection {

	public static final String IID = "B3329A66-BD7B-4E46-ACE6-F0B9ACC415C4";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "12172B65-1D9B-402A-97D5-A5393D676858";	
	
	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IArtifactType getItem(int type) throws IOException;
	public abstract IArtifactType getGetObject(String key) throws IOException;

}
