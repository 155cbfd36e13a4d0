/*
 * Declares refresh and unload control for an artifact: CanRefresh, NeedsRefresh and CanUnload
 * report through int values, while Refresh and Unload are void calls.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactPersist {

	public static final String IID = "B0997B35-F163-4F6F-8698-B25A0184700A";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "DC85289E-FD56-4CE7-B2D6-73876EC45C4B";	

	public abstract int CanRefresh() throws IOException;
	public abstract void Refresh() throws IOException;	
	public abstract int NeedsRefresh() throws IOException;
	public abstract int CanUnload() throws IOException;
	public abstract void Unload() throws IOException;



}
