/*
 * Native getters used by HotSpotMap; the artifact and hotspot results are handles that HotSpotMap
 * wraps, and the margins are plain values.
 */
package com.ibm.uspm.cda.client.jni;

public class HotSpotMapJNI
{
    public static native long nativeGetArtifact( long ref ) throws Exception;
    public static native long nativeGetHotSpots( long ref ) throws Exception;
    public static native long nativeGetLeftMargin( long ref ) throws Exception;
    public static native long nativeGetTopMargin( long ref ) throws Exception;
    public static native long nativeGetRightMargin( long ref ) throws Exception;
    public static native long nativeGetBottomMargin( long ref ) throws Exception;
}
