/*
 * Native calls behind IArtifactLocatorCollectionProxy, which wraps getItem handles in
 * IArtifactLocatorProxy and getEnumeration handles in NewEnum, turning 0 into null.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactLocatorCollectionJNI {

	public static native long getEnumeration(long native_object) throws IOException;

	public static native int getCount(long native_object) throws IOException;

	public static native long getItem(long native_object, int index) throws IOException;

	public static native int getFindFirstIndex(long native_object, String name) throws IOException;

	/**
	 * The proxy hands the find index back to callers without change.
	 */
	public static native int getFindNextIndex(long native_object, int startIndex, String name) throws IOException;

}
