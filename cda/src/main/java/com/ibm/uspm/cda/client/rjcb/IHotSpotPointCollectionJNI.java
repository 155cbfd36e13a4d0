/*
 * Declares static native calls for a collection of hot-spot points, keyed by its native handle:
 * enumeration and item handles, the count, and first and next name searches.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IHotSpotPointCollectionJNI {
    public static native long getEnumeration(long nativeObject) throws IOException;

    public static native int getCount(long nativeObject) throws IOException;

    public static native long getItem(long nativeObject, int index) throws IOException;

    public static native int getFindFirstIndex(long nativeObject, String name) throws IOException;

    public static native int getFindNextIndex(long nativeObject, int currentIndex, String name) throws IOException;
}
