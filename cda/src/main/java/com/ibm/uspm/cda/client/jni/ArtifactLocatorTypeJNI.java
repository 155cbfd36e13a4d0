/*
 * Declares the native calls that ArtifactLocatorType forwards to, each keyed by the locator type
 * handle. Names and flags come back as plain values. Argument lists and artifact types come back
 * as long handles for the proxy to wrap, and the int type parameters carry CDAArtifactLocatorType
 * codes unchanged.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactLocatorTypeJNI
{
    public static native String nativeGetTypeName(long /*IArtifactLocatorTypeRef*/ ref) throws Exception;
    public static native String nativeGetAdapterName(long /*IArtifactLocatorTypeRef*/ ref) throws Exception;
    public static native String nativeGetName(long /*IArtifactLocatorTypeRef*/ ref) throws Exception;
    public static native long /*IArtifactArgumentCollectionRef*/ nativeGetArguments(long /*IArtifactLocatorTypeRef*/ ref) throws Exception;
    public static native long /*IArtifactTypeRef*/ nativeLocateArtifactType(long /*IArtifactLocatorTypeRef*/ ref) throws Exception;
    public static native boolean nativeIsDefault(long /*IArtifactLocatorTypeRef*/ ref, int /*CDAArtifactLocatorType*/ type) throws Exception;
    public static native boolean nativeSupportsLocatorType(long /*IArtifactLocatorTypeRef*/ ref, int /*CDAArtifactLocatorType*/ type) throws Exception;
    public static native boolean nativeIsRelative(long /*IArtifactLocatorTypeRef*/ ref) throws Exception;
    public static native int nativeGetLocatorTypeID(long /*IArtifactLocatorTypeRef*/ ref) throws Exception;
    public static native long /*IArtifactTypeRef*/ nativeGetRelativeArtifactType(long /*IArtifactLocatorTypeRef*/ ref) throws Exception;
}
