/*
 * Declares static native calls for a hot-spot map, keyed by its native handle: the same margin
 * calls as IHotSpotJNI, plus handles to the map's artifact and its hot-spot collection.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IHotSpotMapJNI {
    public static native int AreMarginsEmpty(long nativeObject) throws IOException;

    public static native int getLeftMargin(long nativeObject) throws IOException;

    public static native int getTopMargin(long nativeObject) throws IOException;

    public static native int getRightMargin(long nativeObject) throws IOException;

    public static native int getBottomMargin(long nativeObject) throws IOException;

    public static native long GetArtifact(long nativeObject) throws IOException;

    public static native long GetHotSpots(long nativeObject) throws IOException;
}
