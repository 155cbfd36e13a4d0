/*
 * Declares static native calls on a method handle that fetch its artifact, method type and
 * arguments, or execute it and get back a handle.
 */
package com.ibm.uspm.cda.client.jni;

public class RMethodJNI
{

  public native static long nativeGetArtifact(long clientHandle) throws Exception;
  public native static long nativeGetMethodType(long clientHandle) throws Exception;
  public native static long nativeGetArguments(long clientHandle) throws Exception;
  public native static long nativeExecute(long clientHandle) throws Exception;

}
