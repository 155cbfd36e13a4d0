package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Native calls for IArtifactPropertyProxy; each takes its native_object handle, and a 0 handle result
 * means nothing returned.
 */
public class IArtifactPropertyJNI {

  public static native long getArtifact(long native_object) throws IOException;
  public static native long getType(long native_object) throws IOException;
  public static native Object getValue(long native_object) throws IOException;
}
