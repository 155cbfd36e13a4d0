/*
 * Declares the native calls that ArtifactLocator forwards to. Each takes the locator handle as its
 * first long argument and returns either a plain value or another handle, which the caller wraps
 * with a construct factory. The int type parameters carry CDAArtifactLocatorType codes, as the
 * inline comments name them, and are passed through unchanged.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactLocatorJNI
{
    public static native long /*IArtifactLocatorTypeRef*/ nativeGetLocatorType(long /*IArtifactLocatorRef*/ ref) throws Exception;
    public static native void nativeSetLocatorType(long /*IArtifactLocatorRef*/ ref, long /*IArtifactLocatorTypeRef*/locatorTypeRef) throws Exception;
    public static native long /*IArtifactLocatorTypeCollectionRef*/ nativeGetAvailableLocatorTypes(long /*IArtifactLocatorRef*/ ref) throws Exception;
    public static native long /*IArtifactLocatorRef*/ nativeGetContextLocator(long /*IArtifactLocatorRef*/ ref) throws Exception;
    public static native long /*IArtifactRef*/ nativeLocateArtifact(long /*IArtifactLocatorRef*/ ref) throws Exception;
    public static native String nativeGetArtifactID(long /*IArtifactLocatorRef*/ ref, int /*CDAArtifactLocatorType*/ type) throws Exception;
    public static native String nativeGetRelativeArtifactID(long /*IArtifactLocatorRef*/ ref, long /*IArtifactLocatorRef*/contextRef, int /*CDAArtifactLocatorType*/ type) throws Exception;
    public static native long /*IArtifactLocatorRef*/ nativeCreateRelativeLocator(long /*IArtifactLocatorRef*/ ref, String relativeArtifactID) throws Exception;
    public static native long /*IArtifactArgumentCollectionRef*/ nativeGetArguments(long /*IArtifactLocatorRef*/ ref) throws Exception;
    public static native boolean nativeIsResolved(long /*IArtifactLocatorRef*/ ref) throws Exception;
    /**
     * Returns a Java Object directly rather than a handle, which is why locateProductObject does
     * no wrapping.
     */
    public static native Object nativeLocateInternalObject(long /*IArtifactLocatorRef*/ ref) throws Exception;
}
