package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Native calls for IArtifactPersistProxy and the persist interface of Artifact; each takes its native_object handle, and a 0 handle result
 * means nothing returned.
 */
public class IArtifactPersistJNI {

  public static native int CanRefresh(long native_object) throws IOException;
  public static native void Refresh(long native_object) throws IOException;
  public static native int NeedsRefresh(long native_object) throws IOException;
  public static native int CanUnload(long native_object) throws IOException;
  public static native void Unload(long native_object) throws IOException;
}
