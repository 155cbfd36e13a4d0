/*
 * Static JNI entry points IArtifactArgumentCollectionProxy calls with its native_object; returned
 * long handles of 0 become null, others NewEnum or IArtifactArgumentProxy.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactArgumentCollectionJNI
{
	public static native long getEnumeration( long native_object ) throws IOException ;

	public static native  int getCount( long native_object ) throws IOException ;
 
	public static native long getItem( long native_object , int inIndex ) throws IOException ;

	public static native int getFindFirstIndex( long native_object , String inArgumentName ) throws IOException ;

	/**
	 * The proxy passes its startAfterIndex as inPreviousIndex.
	 */
	public static native int getFindNextIndex( long native_object , int inPreviousIndex , String inArgumentName ) throws IOException ;
}
