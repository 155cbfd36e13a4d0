/*
 * Declares the static native getters for one filter comparison, its property name, operator code
 * and value, keyed by its native handle.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IFilterComparisonJNI {
    public static native String getPropertyName(long nativeObject) throws IOException;

    public static native int getComparisonOp(long nativeObject) throws IOException;

    public static native Object getValue(long nativeObject) throws IOException;
}
