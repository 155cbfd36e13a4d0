/*
 * Declares the comparisons that IArtifactFilter.getComparisons returns, readable by Enumeration,
 * count and index; new ones are added through IArtifactFilter.AddComparison and removed through
 * DeleteComparison.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IFilterComparisonCollection {

	public static final String IID = "EE9D11A6-2449-4DD9-AE12-72AB663052C0";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "C8380A86-2B7D-478D-B8AE-C4761FE0ECC2";	

	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IFilterComparison getItem(int index) throws IOException;

}
