/*
 * Native hooks that release a handle at once, queue it for release, or flush the queue.
 */
package com.ibm.uspm.cda.client.jni;

public class JNIProxyObjectJNI
{
    public static native void nativeReleaseObject( long ref ) throws Exception;
    public static native void nativeAddObjectToGarbageCollection( long ref ) throws Exception;
    public static native void nativeGarbageCollect() throws Exception;
}
