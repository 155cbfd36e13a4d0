package com.ibm.uspm.cda.client.jni;

/**
 * Static native bindings for an adapter. Every method takes the native reference held by the
 * proxy as ref; methods returning long hand back native references, 0 for none.
 */
public class AdapterJNI
{
    public static native String nativeGetName( long ref ) throws Exception;
    public static native String nativeGetVersionString( long ref ) throws Exception;
    public static native long nativeGetStaticArtifactTypes( long ref ) throws Exception;
    public static native long nativeFindCorrespondingArtifact( long ref, Object internalObject ) throws Exception;
    public static native long nativeGetStaticArtifactType_ID( long ref, int classID ) throws Exception;
}
