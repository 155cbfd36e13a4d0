/*
 * Declares the static native functions behind RDSISession. Most of them take the session's native
 * handle and return either results or handles to further native objects.
 */
package com.ibm.uspm.cda.client.jni;

public class RDSISessionJNI
{
  public native static long nativeCreateObject() throws Exception;  
  public native static long nativeGetAdapters(long clientHandle) throws Exception;
  public native static long nativeCreateArtifactLocator(long clientHandle, String artifactID) throws Exception;
  public native static long nativeLocateArtifact(long clientHandle, String artifactID) throws Exception;
  public native static void nativeHibernateAll(long clientHandle) throws Exception;
  /**
   * The instance-count, thread and logging calls take no handle, so they do not depend on any one
   * session.
   */
  public native static long nativeGetArtifactInstanceCount() throws Exception;
  public native static long nativeGetTotalInstanceCount() throws Exception;
  public native static void nativeInitThread() throws Exception;
  public native static void nativeUninitThread() throws Exception;
  public native static boolean nativeIsLoggingEnabled() throws Exception;
  public native static void nativeWriteStringToLog(String str) throws Exception;
}
