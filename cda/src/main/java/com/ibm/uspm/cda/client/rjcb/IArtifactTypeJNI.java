/*
 * Declares the native calls for an artifact type: its name, key, class ID, flags, property and
 * locator types, relationship and related types, superclasses and subclasses, graphics formats and
 * locator creation. Every method takes the type's native handle first. Object arguments such as
 * relatedType, classObject, locatorType and relativeLocator are also passed as long handles.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactTypeJNI {
  public static native String getName(long nativeObject) throws IOException;
  public static native long CreateLocator(long nativeObject, int locatorType) throws IOException;
  public static native int IsDynamicType(long nativeObject) throws IOException;
  public static native long getPropertyTypes(long nativeObject) throws IOException;
  public static native long GetRelationshipTypes(long nativeObject, int direction) throws IOException;
  public static native long GetRelatedTypes(long nativeObject, int direction) throws IOException;
  public static native long GetRelationshipsOfType(long nativeObject, int relationshipTypeID, long relatedType, int direction) throws IOException;
  public static native long getSuperClasses(long nativeObject) throws IOException;
  public static native long getSubClasses(long nativeObject) throws IOException;
  /**
   * The result is an int rather than a boolean, as are the results of IsDynamicType,
   * IsAbstractType and SupportsHotSpotMap.
   */
  public static native int IsDerivedFrom(long nativeObject, long classObject) throws IOException;
  public static native long getGraphicsFormats(long nativeObject) throws IOException;
  public static native String getKey(long nativeObject) throws IOException;
  public static native int getClassID(long nativeObject) throws IOException;
  public static native int IsAbstractType(long nativeObject) throws IOException;
  public static native long getLocatorTypes(long nativeObject) throws IOException;
  /**
   * The locator type and relative locator go in as long handles; CreateLocatorEx_ID names the
   * locator type by int identifiers instead.
   */
  public static native long CreateLocatorEx(long nativeObject, long locatorType, long relativeLocator) throws IOException;
  public static native long CreateLocatorEx_ID(long nativeObject, int classID, int locatorTypeID, long relativeLocator) throws IOException;
  public static native int SupportsHotSpotMap(long nativeObject) throws IOException;
}
