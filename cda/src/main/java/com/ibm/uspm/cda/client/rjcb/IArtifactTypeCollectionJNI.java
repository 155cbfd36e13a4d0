/*
 * Declares the native calls for an artifact type collection, each taking the collection's native
 * handle first. Object results come back as long handles, and IArtifactTypeCollectionProxy treats
 * a zero handle as null.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactTypeCollectionJNI {
  public static native long getEnumeration(long nativeObject) throws IOException;
  public static native int getCount(long nativeObject) throws IOException;
  public static native long getItem(long nativeObject, int index) throws IOException;
  public static native long getGetObject(long nativeObject, String name) throws IOException;
  public static native int getFindFirstIndex(long nativeObject, String field_id) throws IOException;
  public static native int getFindNextIndex(long nativeObject, int current_index, String field_id) throws IOException;
}
