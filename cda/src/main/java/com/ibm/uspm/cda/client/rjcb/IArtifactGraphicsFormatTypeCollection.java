/*
 * Declares the list of graphics formats that IArtifactType.getGraphicsFormats returns, read by
 * Enumeration, count or index, or searched by name with getFindFirstIndex followed by
 * getFindNextIndex calls that each pass back the previous index.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IArtifactGraphicsFormatTypeCollection {

	public static final String IID = "BA322B52-9BD0-436B-B6FD-F20808FF0172";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "2A74EE00-754A-4375-AAFD-AF6F44B5DA03";	

	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IArtifactGraphicsFormatType getItem(int index) throws IOException;
	public abstract int getFindFirstIndex(String name) throws IOException;
	public abstract int getFindNextIndex(int previousIndex, String name) throws IOException;

}
