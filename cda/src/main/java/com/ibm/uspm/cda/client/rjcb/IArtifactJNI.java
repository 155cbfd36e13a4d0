/*
 * Static native calls keyed by a native_object handle; the class keeps no fields, so any state
 * sits behind that handle, and object results come back as raw long values.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactJNI {

	public static native long getAdapter(long native_object) throws IOException;

	public static native long getParent(long native_object) throws IOException;

	public static native long getType(long native_object) throws IOException;

	public static native long getRegisteredTypes(long native_object) throws IOException;

	/**
	 * There are three locator factories: this one takes only flags, CreateLocatorEx adds a long
	 * locator type and arguments, and CreateLocatorEx_ID picks the type by an int id.
	 */
	public static native long CreateLocator(long native_object, int flags) throws IOException;

	public static native String GetDefaultArtifactID(long native_object, int flags) throws IOException;

	public static native long getPersist(long native_object) throws IOException;

	public static native long getGUI(long native_object) throws IOException;

	public static native String getName(long native_object) throws IOException;

	public static native String getDescription(long native_object) throws IOException;

	public static native long getProperties(long native_object) throws IOException;

	/**
	 * Selects the property by a long value, while GetPropertyValue_ID selects it by an int id plus
	 * a locator.
	 */
	public static native Object GetPropertyValue(long native_object, long Property) throws IOException;

	public static native long GetRelatedArtifacts(long native_object, long relationship, long destinationType, long arguments) throws IOException;

	public static native void RenderToFile(long native_object, long hostInfo, String path) throws IOException;

	public static native String RenderToFileEx(long native_object, long hostInfo, String path) throws IOException;

	public static native Object GetPropertyValue_ID(long native_object, int id, int locator) throws IOException;

	/**
	 * Takes int relationship and result type codes in place of the long relationship and
	 * destination type of GetRelatedArtifacts, and adds a second comArgument value.
	 */
	public static native long GetRelatedArtifacts_ID(long native_object, int dwRelationshipCode, int dwResultTypeCode, long arguments, long comArgument) throws IOException;

	public static native long CreateLocatorEx(long native_object, long locatorType, long arguments) throws IOException;

	public static native long CreateLocatorEx_ID(long native_object, int id, int flags, long arguments) throws IOException;

	public static native long getHotSpotMap(long native_object) throws IOException;

}
