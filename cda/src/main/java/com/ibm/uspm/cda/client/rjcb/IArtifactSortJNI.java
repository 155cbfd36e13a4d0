/*
 * Declares the native entry points behind IArtifactSortProxy; each one takes the sort's native
 * handle as its first argument.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactSortJNI {
  public static native long getArtifactType(long nativeObject) throws IOException;
  public static native String getSortString(long nativeObject) throws IOException;
  public static native void setSortString(long nativeObject, String sortString) throws IOException;
}
