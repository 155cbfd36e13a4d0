/*
 * Declares the static native operations on a relationship-type collection handle: creation, count,
 * indexed access, name search, modifiability check, removal and adding. Elements and collections
 * are passed and returned as native handles.
 */
package com.ibm.uspm.cda.client.jni;

public class RelationshipTypeCollectionJNI {

	public native static long nativeCreateObject() throws Exception;

	public native static int nativeGetCount(long clientHandle) throws Exception;

	public native static long nativeGetItem(long clientHandle, int index)
			throws Exception;

	/**
	 * RelationshipTypeCollection.getFirstItem treats a return of -1 as "no item with this name".
	 */
	public native static int nativeFindFirstIndex(long clientHandle,
			String pName) throws Exception;

	public native static int nativeFindNextIndex(long clientHandle,
			int currentIndex, String pName) throws Exception;

	public native static boolean nativeIsModifiable(long clientHandle)
			throws Exception;

	public native static void nativeRemove(long clientHandle, int index)
			throws Exception;

	public native static void nativeRemoveAll(long clientHandle)
			throws Exception;

	/**
	 * The element is given by its native handle, and the Java wrapper passes 0 when the element is
	 * null.
	 */
	public native static void nativeAdd(long clientHandle,
			long relationshipTypeRef) throws Exception;

	public native static void nativeAddCollection(long clientHandle,
			long collectionRef) throws Exception;

}
