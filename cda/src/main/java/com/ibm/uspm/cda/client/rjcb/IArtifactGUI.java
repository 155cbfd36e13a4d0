/*
 * Declares a CanShow query that reports through an int and a void Show call, both reached through
 * IArtifact.getGUI.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactGUI {

	public static final String IID = "DDDD282E-57DC-4985-AC43-F351A411942E";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "58D38670-CC7D-4311-A489-5ACB8709D50F";	

	public abstract int CanShow() throws IOException;
	public abstract void Show() throws IOException;	

}
