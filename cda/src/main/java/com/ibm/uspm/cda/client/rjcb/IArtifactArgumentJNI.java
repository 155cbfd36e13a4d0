/*
 * Static JNI entry points that IArtifactArgumentProxy calls with its native_object handle,
 * returning each getter's result unchanged.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactArgumentJNI
{
	public static native String getArgumentName( long native_object ) throws IOException ;

	public static native String getArtifactTypeName( long native_object ) throws IOException ;
 
	public static native  int getRequired( long native_object ) throws IOException ;

	/**
	 * Values cross as plain Objects; the proxy neither converts nor checks them, here or in
	 * setValue.
	 */
	public static native Object getValue( long native_object ) throws IOException ;

	public static native void setValue( long native_object , Object inVal ) throws IOException ;

	public static native Object getDefaultValue( long native_object ) throws IOException ;

	public static native short getDataType( long native_object ) throws IOException ;

	public static native int getSemanticDataType( long native_object ) throws IOException ;
}
