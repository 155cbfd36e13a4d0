/*
 * Static native calls keyed by a native_object handle; locator and artifact results come back as
 * raw long values, not as wrapped objects.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactLocatorJNI {

	public static native long getLocatorType(long native_object) throws IOException;

	public static native void setLocatorType(long native_object, long type) throws IOException;

	public static native long getAvailableLocatorTypes(long native_object) throws IOException;

	public static native long getContextLocator(long native_object) throws IOException;

	public static native long LocateArtifact(long native_object) throws IOException;

	/**
	 * GetArtifactID and GetRelativeArtifactID both take an int result type, and the relative form
	 * also takes the context locator as a long.
	 */
	public static native String GetArtifactID(long native_object, int nResultType) throws IOException;

	public static native String GetRelativeArtifactID(long native_object, long contextLocator, int nResultType) throws IOException;

	public static native long CreateRelativeLocator(long native_object, String newContextID) throws IOException;

	public static native long getArguments(long native_object) throws IOException;

	public static native int IsResolved(long native_object) throws IOException;

}
