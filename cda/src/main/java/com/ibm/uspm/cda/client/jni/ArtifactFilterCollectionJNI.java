package com.ibm.uspm.cda.client.jni;

/**
 * Helper class for ArtifactFilterCollection
 *
 */
public class ArtifactFilterCollectionJNI
{

    /**
     * @param thisRef
     * @return a int
     */
    public static native int nativeGetCount(long thisRef) throws Exception;

    /**
     * @param thisRef
     * @param pi
     * @return a long
     */
    public static native long nativeGetItem(long thisRef, int pi)
            throws Exception;

    /**
     * @param thisRef
     * @param name
     * @return a int
     */
    public static native int nativeFindFirstIndex(long thisRef, String name)
            throws Exception;

    /**
     * @param thisRef
     * @param start
     * @param name
     * @return a int
     */
    public static native int nativeFindNextIndex(long thisRef, int start,
            String name) throws Exception;

    /**
     * @param thisRef
     * @return a boolean
     */
    public static native boolean nativeIsModifiable(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @param index
     */
    public static native void nativeRemove(long thisRef, int index)
            throws Exception;

    /**
     * @param thisRef
     */
    public static native void nativeRemoveAll(long thisRef) throws Exception;

    /**
     * @param thisRef
     * @param pArtifactFilter
     */
    public static native void nativeAdd(long thisRef, long pArtifactFilter)
            throws Exception;

    /**
     * @param thisRef
     * @param pCollection
     */
    public static native void nativeAddCollection(long thisRef, long pCollection)
            throws Exception;

    /**
     * Returns the reference of a new native filter collection. The no-argument
     * ArtifactFilterCollection constructor passes it to setRef.
     */
    public static native long nativeCreateObject() throws Exception;

}
