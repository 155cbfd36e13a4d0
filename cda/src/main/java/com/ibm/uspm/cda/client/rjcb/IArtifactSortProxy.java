/*
 * Wraps a native sort object so Java can read its artifact type and read or replace its sort
 * string. Each method passes the inherited native_object handle to the matching IArtifactSortJNI
 * method.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactSortProxy extends CDA_COMBridgeObjectProxy implements IArtifactSort {
  protected IArtifactSortProxy(String clsid, String iid) throws IOException { super(clsid, iid); }
  public IArtifactSortProxy(String clsid, String dumb1, Object dumb2) throws IOException {
    super(clsid, "E0757C0D-1A00-499D-8295-DC33D08D30C1");
  }
  public IArtifactSortProxy(long native_object) { super(native_object); }
  public IArtifactSortProxy(Object com_proxy_object) throws IOException {
    super(com_proxy_object, "E0757C0D-1A00-499D-8295-DC33D08D30C1");
  }
  protected IArtifactSortProxy(Object com_proxy_object, String iid) throws IOException { super(com_proxy_object, iid); }
  public IArtifactType getArtifactType() throws IOException {
    long nativePpType = IArtifactSortJNI.getArtifactType(native_object);
    // A zero handle means there is no artifact type and gives null; otherwise a new
    // IArtifactTypeProxy wraps the handle.
    return (nativePpType == 0L) ? null : new IArtifactTypeProxy(nativePpType);
  }
  public String getSortString() throws IOException {
    String pVal = IArtifactSortJNI.getSortString(native_object);
    return pVal;
  }
  public void setSortString(String pVal) throws IOException {
    // The new string goes straight to the native object and nothing is cached on the Java side, so
    // getSortString always reads the value back from native.
    IArtifactSortJNI.setSortString(native_object, pVal);
  }
}
