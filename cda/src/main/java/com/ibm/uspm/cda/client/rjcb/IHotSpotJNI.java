/*
 * Declares static native calls for one hot spot, keyed by its native handle: an int empty-margins
 * flag, four margin values, and handles to its linked artifact and its points.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IHotSpotJNI {
    public static native int AreMarginsEmpty(long nativeObject) throws IOException;

    public static native int getLeftMargin(long nativeObject) throws IOException;

    public static native int getTopMargin(long nativeObject) throws IOException;

    public static native int getRightMargin(long nativeObject) throws IOException;

    public static native int getBottomMargin(long nativeObject) throws IOException;

    public static native long GetLinkedArtifact(long nativeObject) throws IOException;

    public static native long GetPoints(long nativeObject) throws IOException;
}
