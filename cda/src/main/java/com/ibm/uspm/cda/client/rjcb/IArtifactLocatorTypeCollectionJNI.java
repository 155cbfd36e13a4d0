package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Native calls for IArtifactLocatorTypeCollectionProxy; each takes its native_object handle, and a 0 handle result
 * means nothing returned.
 */
public class IArtifactLocatorTypeCollectionJNI {

  public static native long getEnumeration(long native_object) throws IOException;
  public static native int getCount(long native_object) throws IOException;
  public static native long getItem(long native_object, int index) throws IOException;
}
