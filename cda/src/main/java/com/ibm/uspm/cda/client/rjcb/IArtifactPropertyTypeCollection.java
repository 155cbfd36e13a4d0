/*
 * Declares the property types that IArtifactType.getPropertyTypes returns, read by Enumeration,
 * count and index, or by getGetObject, whose string parameter is named key and not name as in
 * IArtifactPropertyCollection.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IArtifactPropertyTypeCollection {

	public static final String IID = "5F874209-BE6B-478F-870D-F9E016033F7B";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "9E35E089-4AF6-456A-B49D-3C741552A8CD";

	public abstract Enumeration getEnumeration() throws IOException;
	public abstract int getCount() throws IOException;
	public abstract IArtifactPropertyType getItem(int index) throws IOException;
	public abstract IArtifactPropertyType getGetObject(String key) throws IOException;

}
