/*
 * Static native methods for an artifact filter, each taking the filter's native handle as first
 * argument and implemented in native code reached through JNI.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Renaming any method here breaks its link to the native implementation, which JNI resolves by
 * class, method name and signature.
 */
public class IArtifactFilterJNI
{
	public static native long getArtifactType( long native_object ) throws IOException ;

	public static native String GetFilterString( long native_object) throws IOException ;
	
	public static native void SetFilterString( long native_object , String filterString ) throws IOException ;

	public static native  int getLogicalOp( long native_object ) throws IOException ;

	public static native void setLogicalOp( long native_object , int logicalOp ) throws IOException ;

	public static native long getFilters( long native_object ) throws IOException ;

	public static native long getComparisons( long native_object ) throws IOException ;

	public static native long AddFilter( long native_object , int filterType ) throws IOException ;

	public static native long AddComparison( long native_object , String argumentName , int comparisonOp , Object comparisonRHS ) throws IOException ;

	/**
	 * These take the item to delete as a long native handle rather than a Java proxy object.
	 */
	public static native void DeleteFilter( long native_object , long deleteFilter ) throws IOException ;

	public static native void DeleteComparison( long native_object , long deleteComparison ) throws IOException ;

	public static native  int ArtifactApplies( long native_object , long candidateArtifact ) throws IOException ;
}
