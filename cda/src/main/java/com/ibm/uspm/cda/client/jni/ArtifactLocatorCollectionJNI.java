/*
 * Declares the static native entry points behind ArtifactLocatorCollection. Each one takes the
 * collection handle as its first long argument, except nativeCreateObject, which returns a new
 * handle. Locator arguments and results are also long handles, and on the Java side 0 stands for
 * no object. The bodies are native, so calling any of them before the implementing library is
 * linked throws UnsatisfiedLinkError.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactLocatorCollectionJNI
{
    public static native long /*IArtifactLocatorCollectionRef*/ nativeCreateObject() throws Exception;
    public static native int nativeGetCount(long /*IArtifactLocatorCollectionRef*/ ref) throws Exception;
    public static native long /*IArtifactLocatorRef*/ nativeGetItem(long /*IArtifactLocatorCollectionRef*/ ref, int index) throws Exception;
    public static native int nativeFindFirstIndex(long /*IArtifactLocatorCollectionRef*/ ref, String name) throws Exception;
    public static native int nativeFindNextIndex(long /*IArtifactLocatorCollectionRef*/ ref, int currentIndex, String name) throws Exception;
    public static native boolean nativeIsModifiable(long /*IArtifactLocatorCollectionRef*/ ref) throws Exception;
    public static native void nativeRemove(long /*IArtifactLocatorCollectionRef*/ ref, int index) throws Exception;
    public static native void nativeRemoveAll(long /*IArtifactLocatorCollectionRef*/ ref) throws Exception;
    public static native void nativeAdd(long /*IArtifactLocatorCollectionRef*/ ref, long /*IArtifactLocatorRef*/locatorRef) throws Exception;
    public static native void nativeAddCollection(long /*IArtifactLocatorCollectionRef*/ ref, long /*IArtifactLocatorCollectionRef*/collectionRef) throws Exception;
}
