/*
 * Static JNI entry points IAdapterProxy calls with its native_object; a returned handle of 0
 * becomes null there.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IAdapterJNI
{
	public static native String getName( long native_object ) throws IOException ;

	public static native String getVersionString( long native_object ) throws IOException ;
 
	public static native long getStaticArtifactTypes( long native_object ) throws IOException ;

	/**
	 * inOMAObject is a handle from a ComProxyLocalFrame, or 0 for null; the proxy releases that
	 * frame once this returns or throws.
	 */
	public static native long FindCorrespondingArtifact( long native_object , long inOMAObject ) throws IOException ;

	public static native long GetStaticArtifactType_ID( long native_object , int inArtifactTypeID ) throws IOException ;

	public static native void Hibernate( long native_object ) throws IOException ;
}
