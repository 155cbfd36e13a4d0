/*
 * Declares the native persistence calls that ArtifactPersist forwards to, each taking the persist
 * handle as a long. The query methods return plain booleans, except nativeNeedsRefresh, which
 * returns an int.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactPersistJNI
{
	public static native boolean nativeCanRefresh(long /*IArtifactPersistRef*/ ref) throws Exception;
	public static native void nativeRefresh(long /*IArtifactPersistRef*/ ref) throws Exception;
	public static native int nativeNeedsRefresh(long /*IArtifactPersistRef*/ ref) throws Exception;
	public static native boolean nativeCanSave(long /*IArtifactPersistRef*/ ref) throws Exception;
	public static native boolean nativeNeedsSave(long /*IArtifactPersistRef*/ ref) throws Exception;
	public static native void nativeSave(long /*IArtifactPersistRef*/ ref) throws Exception;
	public static native boolean nativeCanUnload(long /*IArtifactPersistRef*/ ref) throws Exception;
	public static native void nativeUnload(long /*IArtifactPersistRef*/ ref) throws Exception;
    

}
