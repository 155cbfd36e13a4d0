/*
 * Native getters for a filter comparison, called by FilterComparison with its ref.
 */
package com.ibm.uspm.cda.client.jni;

    public class FilterComparisonJNI
    {
        public static native String nativeGetPropertyName( long ref ) throws Exception;
	public static native int nativeGetComparisonOp( long ref ) throws Exception;
        public static native Object nativeGetValue( long ref ) throws Exception;
    }
