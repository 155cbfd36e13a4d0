package com.ibm.uspm.cda.client.jni;

/**
 * Helper class for ArtifactIterator
 *
 */
public class ArtifactIteratorJNI
{

    /**
     * @param thisRef
     * @return a boolean
     */
    public static native boolean nativeHasNext(long thisRef) throws Exception;

    /**
     * @param thisRef
     * @return a long
     */
    public static native long nativeNext(long thisRef) throws Exception;

}
