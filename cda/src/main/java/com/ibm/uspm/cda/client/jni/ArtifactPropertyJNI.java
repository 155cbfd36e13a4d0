/*
 * Declares static JNI entry points for one artifact property, keyed by its native handle; artifact
 * and type come back as handles, and the value passes as Object.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactPropertyJNI {

    public static native long nativeGetArtifact( long ref ) throws Exception;

    public static native long nativeGetType( long ref ) throws Exception;

    public static native Object nativeGetValue( long ref ) throws Exception;

    public static native void nativeSetValue( long ref, Object value ) throws Exception;
}
