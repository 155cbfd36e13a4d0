/*
 * Static JNI entry points IArtifactFilterCollectionProxy calls; getItem's nonzero handle becomes
 * an IArtifactFilterProxy, 0 becomes null.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactFilterCollectionJNI
{
	public static native long getEnumeration( long native_object ) throws IOException ;

	public static native  int getCount( long native_object ) throws IOException ;
 
	public static native long getItem( long native_object , int index ) throws IOException ;
}
