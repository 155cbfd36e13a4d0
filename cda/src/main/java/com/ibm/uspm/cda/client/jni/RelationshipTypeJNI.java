/*
 * Declares the static native functions that query a relationship-type handle. Scalar properties
 * come back directly, while related artifact types, filters, sorts and creation arguments come
 * back as handles that the caller must wrap.
 */
package com.ibm.uspm.cda.client.jni;

public class RelationshipTypeJNI {

	public native static String nativeGetName(long clientHandle)
			throws Exception;

	public native static int nativeGetCardinality(long clientHandle)
			throws Exception;

	public native static int nativeGetCategory(long clientHandle)
			throws Exception;

	/**
	 * RelationshipType gives this handle to ArtifactType.construct, which maps 0 to null.
	 */
	public native static long nativeGetRelatedArtifactType(long clientHandle)
			throws Exception;

	public native static long nativeGetArtifactType(long clientHandle)
			throws Exception;

	public native static boolean nativeCreateAndDeleteAllowed(long clientHandle)
			throws Exception;

	public native static boolean nativeIsDynamicType(long clientHandle)
			throws Exception;

	/**
	 * A new native filter is returned as a handle, and RelationshipType wraps it through
	 * ArtifactFilter.construct.
	 */
	public native static long nativeCreateArtifactFilter(long clientHandle)
			throws Exception;

	public native static long nativeCreateArtifactSort(long clientHandle)
			throws Exception;

	public native static long nativeGetCreationArguments(long clientHandle)
			throws Exception;

	public native static String nativeGetKey(long clientHandle) throws Exception;

	public native static int nativeGetRelationshipID(long clientHandle)
			throws Exception;

}
