/*
 * Declares the list of locator types that IArtifactType.getLocatorTypes and
 * IArtifactLocator.getAvailableLocatorTypes return, read only by Enumeration, count or index.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IArtifactLocatorTypeCollection {

	public static final String IID = "74077611-FFDE-4ECE-BF8F-4A2C7293F0E6";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "A1079864-CDF6-44FA-897F-2280CFC92485";	

	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IArtifactLocatorType getItem(int index) throws IOException;

}
