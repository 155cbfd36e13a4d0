/*
 * Declares a forward walk over artifacts: HasNext returns an int rather than a boolean, so a loop
 * must compare its value, and Next returns the next IArtifact.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactIterator {

	public static final String IID = "2CB7408D-10CC-4459-B5F5-8B3A2DB4B260";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "24441B0F-113C-4759-BECD-48FCAC2A4939";	

	public abstract int HasNext() throws IOException;
	public abstract IArtifact Next() throws IOException;
	
}
