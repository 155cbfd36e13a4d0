/*
 * Declares the static natives behind ArtifactLocatorTypeCollection. Every method except
 * nativeCreateObject takes the collection handle as its first long argument. Element arguments and
 * results are long handles to locator types, which the proxy class converts, so 0 stands for no
 * object on the Java side. All bodies are native and are resolved only when first called.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactLocatorTypeCollectionJNI
{
    public static native long /*IArtifactLocatorTypeCollectionRef*/ nativeCreateObject() throws Exception;
    public static native int nativeGetCount(long /*IArtifactLocatorTypeCollectionRef*/ ref) throws Exception;
    public static native long /*IArtifactLocatorTypeRef*/ nativeGetItem(long /*IArtifactLocatorTypeCollectionRef*/ ref, int index) throws Exception;
    public static native int nativeFindFirstIndex(long /*IArtifactLocatorTypeCollectionRef*/ ref, String name) throws Exception;
    public static native int nativeFindNextIndex(long /*IArtifactLocatorTypeCollectionRef*/ ref, int currentIndex, String name) throws Exception;
    public static native boolean nativeIsModifiable(long /*IArtifactLocatorTypeCollectionRef*/ ref) throws Exception;
    public static native void nativeRemove(long /*IArtifactLocatorTypeCollectionRef*/ ref, int index) throws Exception;
    public static native void nativeRemoveAll(long /*IArtifactLocatorTypeCollectionRef*/ ref) throws Exception;
    public static native void nativeAdd(long /*IArtifactLocatorTypeCollectionRef*/ ref, long /*IArtifactLocatorTypeRef*/locatorTypeRef) throws Exception;
    public static native void nativeAddCollection(long /*IArtifactLocatorTypeCollectionRef*/ ref, long /*IArtifactLocatorTypeCollectionRef*/collectionRef) throws Exception;
}
