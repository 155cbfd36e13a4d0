/*
 * Native entry points for a method-type collection, addressed by its handle ref. Create, count,
 * item lookup, name search, modifiability, remove and add calls follow the same pattern as the
 * other collection bridges.
 */
package com.ibm.uspm.cda.client.jni;

public class MethodTypeCollectionJNI
{
    public static native long nativeCreateObject() throws Exception;
    public static native int nativeGetCount( long ref ) throws Exception;
    public static native long nativeGetItem( long ref, int index ) throws Exception;
    public static native int nativeFindFirstIndex( long ref, String typeName ) throws Exception;
    public static native int nativeFindNextIndex( long ref, int currIndex, String typeName ) throws Exception;
	public static native boolean nativeIsModifiable( long ref  ) throws Exception;
	public static native void nativeRemove( long ref, int index  ) throws Exception;
	/**
	 * rMethodType is the handle of the method type to add.
	 */
	public static native void nativeAdd( long ref, long rMethodType  ) throws Exception;
    public static native void nativeAddCollection( long ref, long pCollection  ) throws Exception;
}
