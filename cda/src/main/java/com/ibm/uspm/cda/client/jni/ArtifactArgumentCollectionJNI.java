package com.ibm.uspm.cda.client.jni;

/**
 * Static native entry points behind ArtifactArgumentCollection; ref is the collection handle held by
 * the proxy.
 */
public class ArtifactArgumentCollectionJNI {

    public static native long nativeCreateObject() throws Exception;

    public static native int nativeGetCount( long ref ) throws Exception;

    public static native long nativeGetItem( long ref, int index ) throws Exception;

    public static native int nativeFindFirstIndex( long ref, String name ) throws Exception;

    public static native int nativeFindNextIndex( long ref, int currentIndex, String name ) throws Exception;

    public static native boolean nativeIsModifiable( long ref ) throws Exception;

    public static native void nativeRemove( long ref, int index ) throws Exception;

    public static native void nativeRemoveAll( long ref ) throws Exception;

    /**
     * artifactArgument is a native handle, or 0 when the Java caller passed null.
     */
    public static native void nativeAdd( long ref, long artifactArgument ) throws Exception;

    public static native void nativeAddCollection( long ref, long collection ) throws Exception;

}
