/*
 * Declares static JNI entry points for a sort, keyed by its native handle: its artifact type, and
 * getting or setting its sort string.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactSortJNI {

  public static native long nativeGetArtifactType( long ref ) throws Exception;

  public static native String nativeGetSortString( long ref ) throws Exception;

  public static native void nativeSetSortString( long ref, String sortString ) throws Exception;

}
