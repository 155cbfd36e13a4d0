/*
 * Wraps a native artifact property type so Java callers can read its name, key, data type,
 * semantic data type, maximum size, dynamic flag, property ID and owning artifact type. Each
 * getter passes the inherited native_object handle to the matching static method of
 * IArtifactPropertyTypeJNI. It returns the result unchanged, except the artifact type, which comes
 * back wrapped in a new proxy.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactPropertyTypeProxy extends CDA_COMBridgeObjectProxy implements IArtifactPropertyType {
  protected IArtifactPropertyTypeProxy(String clsid, String iid) throws IOException { super(clsid, iid); }
  /**
   * The dumb1 and dumb2 arguments are ignored, and the fixed interface identifier string below is
   * passed to the superclass instead.
   */
  public IArtifactPropertyTypeProxy(String clsid, String dumb1, Object dumb2) throws IOException {
    super(clsid, "7CC99DD0-B94B-4EFC-B8E1-F09D4750424F");
  }
  public IArtifactPropertyTypeProxy(long native_object) { super(native_object); }
  public IArtifactPropertyTypeProxy(Object com_proxy_object) throws IOException {
    super(com_proxy_object, "7CC99DD0-B94B-4EFC-B8E1-F09D4750424F");
  }
  protected IArtifactPropertyTypeProxy(Object com_proxy_object, String iid) throws IOException { super(com_proxy_object, iid); }
  public String getName() throws IOException {
    String pVal = IArtifactPropertyTypeJNI.getName(native_object);
    return pVal;
  }
  public IArtifactType getArtifactType() throws IOException {
    long nativePpType = IArtifactPropertyTypeJNI.getArtifactType(native_object);
    // A zero handle means there is no artifact type, so null is returned; otherwise each call
    // builds a fresh IArtifactTypeProxy around the handle.
    return (nativePpType == 0L) ? null : new IArtifactTypeProxy(nativePpType);
  }
  public short getDataType() throws IOException {
    short pVal = IArtifactPropertyTypeJNI.getDataType(native_object);
    return pVal;
  }
  public int getSemanticDataType() throws IOException {
    int pVal = IArtifactPropertyTypeJNI.getSemanticDataType(native_object);
    return pVal;
  }
  public int getMaxSize() throws IOException {
    int pVal = IArtifactPropertyTypeJNI.getMaxSize(native_object);
    return pVal;
  }
  /**
   * The flag comes back as the raw int from the native side; no conversion to boolean is done
   * here.
   */
  public int IsDynamicType() throws IOException {
    int pIsDynamicType = IArtifactPropertyTypeJNI.IsDynamicType(native_object);
    return pIsDynamicType;
  }
  public String getKey() throws IOException {
    String pVal = IArtifactPropertyTypeJNI.getKey(native_object);
    return pVal;
  }
  public int getPropertyID() throws IOException {
    int pVal = IArtifactPropertyTypeJNI.getPropertyID(native_object);
    return pVal;
  }
}
