/*
 * Static JNI entry points for an adapter collection; each takes the native object's handle first,
 * and IAdapterCollectionProxy passes its native_object to them.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IAdapterCollectionJNI
{
	public static native long getEnumeration( long native_object ) throws IOException ;

	public static native  int getCount( long native_object ) throws IOException ;
 
	public static native long getItem( long native_object , int inIndex ) throws IOException ;

	/**
	 * The proxy maps a 0 result to null and wraps any other value in an IAdapterProxy.
	 */
	public static native long getGetObject( long native_object , String inUniqueName ) throws IOException ;

	public static native int getFindFirstIndex( long native_object , String adapter_id ) throws IOException ;

	public static native int getFindNextIndex( long native_object , int current_index , String adapter_id ) throws IOException ;
}
