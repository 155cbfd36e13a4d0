/*
 * Static JNI entry points IArtifactCollectionProxy calls with its native_object; each long result
 * is a handle the proxy maps to null when 0.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactCollectionJNI
{
	public static native long getEnumeration( long native_object ) throws IOException ;

	public static native  int getCount( long native_object ) throws IOException ;
 
	public static native long getItem( long native_object , int inIndex ) throws IOException ;

	public static native int getFindFirstIndex( long native_object , String inUniqueName ) throws IOException ;

	public static native int getFindNextIndex( long native_object , int inPreviousIndex , String inUniqueName ) throws IOException ;

	/**
	 * A nonzero handle is wrapped in an IArtifactIteratorProxy.
	 */
	public static native long GetIterator( long native_object ) throws IOException ;
}
