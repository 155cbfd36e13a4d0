/*
 * Declares static native entry points for a filter-comparison collection, each keyed by the
 * collection's native handle.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IFilterComparisonCollectionJNI {
    public static native long getEnumeration(long nativeObject) throws IOException;

    public static native int getCount(long nativeObject) throws IOException;

    public static native long getItem(long nativeObject, int index) throws IOException;
}
