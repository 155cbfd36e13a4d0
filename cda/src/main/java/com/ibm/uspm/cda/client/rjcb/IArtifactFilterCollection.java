/*
 * Declares the list of child filters that IArtifactFilter.getFilters returns, readable by
 * Enumeration, count and index; adding and deleting are declared on IArtifactFilter instead.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IArtifactFilterCollection {

	public static final String IID = "FB15802F-ECD9-4F5E-85DD-078E2E4AA6D3";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "361C2DD1-867A-476B-BF81-1C84C23640E5";	

	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IArtifactFilter getItem(int index) throws IOException;

}
