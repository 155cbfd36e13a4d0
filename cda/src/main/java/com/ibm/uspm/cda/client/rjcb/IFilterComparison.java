/*
 * Declares one test inside a filter, holding a property name, an int comparison operator and a
 * value, which are the same three inputs that IArtifactFilter.AddComparison takes before it
 * returns one.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IFilterComparison {

	public static final String IID = "DC04C9DF-4F67-40C5-8829-D1C12210F050";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "8CD30562-C475-4015-9888-7520ADBDDA1A";	

	public abstract String getPropertyName() throws IOException;
	public abstract int getComparisonOp() throws IOException;
	public abstract Object getValue() throws IOException;

}
