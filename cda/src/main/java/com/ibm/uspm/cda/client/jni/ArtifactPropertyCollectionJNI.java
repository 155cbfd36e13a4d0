/*
 * Declares the native entry points behind ArtifactPropertyCollection, each a static method
 * implemented outside Java through JNI. Every method except nativeCreateObject takes the
 * collection handle first. nativeAdd and nativeAddCollection take a second handle, which the
 * wrapper sets to 0 for null, and item handles come back as long.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactPropertyCollectionJNI {

    public static native long nativeCreateObject() throws Exception;

    public static native int nativeGetCount( long ref ) throws Exception;

    public static native long nativeGetItem( long ref, int index ) throws Exception;

    public static native int nativeFindFirstIndex( long ref, String name ) throws Exception;

    public static native int nativeFindNextIndex( long ref, int currentIndex, String name ) throws Exception;

    public static native boolean nativeIsModifiable( long ref ) throws Exception;

    public static native void nativeRemove( long ref, int index ) throws Exception;

    public static native void nativeRemoveAll( long ref ) throws Exception;

    public static native void nativeAdd( long ref, long property ) throws Exception;

    public static native void nativeAddCollection( long ref, long collection ) throws Exception;
    
}
