/*
 * Native getters for one hotspot, called by HotSpot with its ref; the first two return object
 * handles, and the rest return margin values.
 */
package com.ibm.uspm.cda.client.jni;

public class HotSpotJNI
{
    public static native long nativeGetLinkedArtifact( long ref ) throws Exception;
    public static native long nativeGetPoints( long ref ) throws Exception;
    public static native long nativeGetLeftMargin( long ref ) throws Exception;
    public static native long nativeGetTopMargin( long ref ) throws Exception;
    public static native long nativeGetRightMargin( long ref ) throws Exception;
    public static native long nativeGetBottomMargin( long ref ) throws Exception;
}
