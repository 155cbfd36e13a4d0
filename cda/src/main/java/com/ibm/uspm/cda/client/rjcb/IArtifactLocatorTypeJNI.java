/*
 * Declares static JNI entry points for a locator type object, each bound to native code rather
 * than a Java body; callers pass their stored handle as native_object, and every call may throw
 * IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Native calls for IArtifactLocatorTypeProxy; each takes its native_object handle, and a 0 handle result
 * means nothing returned.
 */
public class IArtifactLocatorTypeJNI {

  public static native String getTypeName(long native_object) throws IOException;
  public static native String getAdapterName(long native_object) throws IOException;
  public static native String getName(long native_object) throws IOException;
  public static native long getArguments(long native_object) throws IOException;
  public static native long LocateArtifactType(long native_object) throws IOException;
  /**
   * Unlike the other calls, IsDefault and SupportsLocatorType take a second int argument beside
   * the handle, and their int result is passed back unchanged.
   */
  public static native int IsDefault(long native_object, int type) throws IOException;
  public static native int SupportsLocatorType(long native_object, int type) throws IOException;
  public static native int IsRelative(long native_object) throws IOException;
  public static native int getLocatorTypeID(long native_object) throws IOException;
  public static native long getRelativeArtifactType(long native_object) throws IOException;
}
