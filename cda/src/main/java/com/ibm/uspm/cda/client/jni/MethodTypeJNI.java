/*
 * Declares static native entry points that read a method type's name, arguments, return value,
 * artifact type and numeric ID, each given the native handle of that method type.
 */
package com.ibm.uspm.cda.client.jni;

public class MethodTypeJNI
{
  public native static String nativeGetName(long clientHandle) throws Exception;  
  public native static long nativeGetArguments(long clientHandle) throws Exception;
  public native static long nativeGetReturnValue(long clientHandle) throws Exception;  
  public native static long nativeGetArtifactType(long clientHandle) throws Exception;  
  public native static int nativeGetMethodTypeID(long clientHandle) throws Exception;
}
