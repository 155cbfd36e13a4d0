/*
 * Static native calls behind IArtifactGraphicsFormatTypeCollectionProxy, keyed by that proxy's
 * native_object handle.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactGraphicsFormatTypeCollectionJNI {

	public static native long getEnumeration(long native_object) throws IOException;

	public static native int getCount(long native_object) throws IOException;

	/**
	 * Returns a handle that the proxy wraps in IArtifactGraphicsFormatTypeProxy, or turns into
	 * null when the handle is 0.
	 */
	public static native long getItem(long native_object, int index) throws IOException;

	public static native int getFindFirstIndex(long native_object, String displayName) throws IOException;

	public static native int getFindNextIndex(long native_object, int nStartIndex, String displayName) throws IOException;

}
