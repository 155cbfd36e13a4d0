/*
 * Declares static JNI entry points for a property type object; each takes the caller's stored
 * handle, returns a string, an int, a short or a handle, and may throw IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Native calls for IArtifactPropertyTypeProxy; each takes its native_object handle, and a 0 handle result
 * means nothing returned.
 */
public class IArtifactPropertyTypeJNI {

  public static native String getName(long native_object) throws IOException;
  public static native long getArtifactType(long native_object) throws IOException;
  /**
   * The data type comes back as a short, narrower than the int that the other numeric getters
   * return.
   */
  public static native short getDataType(long native_object) throws IOException;
  public static native int getSemanticDataType(long native_object) throws IOException;
  public static native int getMaxSize(long native_object) throws IOException;
  public static native int IsDynamicType(long native_object) throws IOException;
  public static native String getKey(long native_object) throws IOException;
  public static native int getPropertyID(long native_object) throws IOException;
}
