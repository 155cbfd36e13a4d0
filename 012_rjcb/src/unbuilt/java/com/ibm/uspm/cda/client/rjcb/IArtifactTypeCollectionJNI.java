/*
 * Exposes static native methods, implemented through JNI, that read counts, items and keyed
 * entries from the collection named by the native_object handle.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactTypeCollectionJNI {

  public static native long getEnumeration(long native_object) throws IOException;
  public static native int getCount(long native_object) throws IOException;
  public static native long getItem(long native_object, int index) throws IOException;
  public static native long getGetObject(long native_object, String key) throws IOException;
  public static native int getFindFirstIndex(long native_object,String field_id) throws IOException;
  /**
   * Resumes a search from current_index, which a preceding getFindFirstIndex or getFindNextIndex
   * call with the same field_id supplies.
   */
  public static native int getFindNextIndex(long native_object,int current_index,String field_id) throws IOException;
};
