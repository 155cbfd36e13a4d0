/*
 * Presents a native collection of artifact types to Java as a count, indexed items, lookup by name
 * and an Enumeration. Each method forwards the inherited native_object handle to
 * IArtifactTypeCollectionJNI. Non-zero returned handles are wrapped in new proxies, and zero gives
 * null.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

public class IArtifactTypeCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactTypeCollection {
  protected IArtifactTypeCollectionProxy(String clsid, String iid) throws IOException { super(clsid, iid); }
  public IArtifactTypeCollectionProxy(String clsid, String dumb1, Object dumb2) throws IOException {
    super(clsid, "B3329A66-BD7B-4E46-ACE6-F0B9ACC415C4");
  }
  public IArtifactTypeCollectionProxy(long native_object) { super(native_object); }
  public IArtifactTypeCollectionProxy(Object com_proxy_object) throws IOException {
    super(com_proxy_object, "B3329A66-BD7B-4E46-ACE6-F0B9ACC415C4");
  }
  protected IArtifactTypeCollectionProxy(Object com_proxy_object, String iid) throws IOException { super(com_proxy_object, iid); }
  public Enumeration getEnumeration() throws IOException {
    long nativePVal = IArtifactTypeCollectionJNI.getEnumeration(native_object);
    // Returns null rather than an empty Enumeration when the native side gives handle zero, so
    // callers must check for null before iterating.
    return (nativePVal == 0L) ? null : new ComObjectProxy.NewEnum(nativePVal);
  }
  public int getCount() throws IOException {
    int pVal = IArtifactTypeCollectionJNI.getCount(native_object);
    return pVal;
  }
  /**
   * index is forwarded without checks, so its valid range is whatever the native collection
   * accepts; a zero handle comes back as null.
   */
  public IArtifactType getItem(int index) throws IOException {
    long nativePpVal = IArtifactTypeCollectionJNI.getItem(native_object, index);
    return (nativePpVal == 0L) ? null : new IArtifactTypeProxy(nativePpVal);
  }
  public IArtifactType getGetObject(String name) throws IOException {
    // The name is passed unchanged to the native lookup; when it yields handle zero, the result is
    // null rather than an exception.
    long nativePpVal = IArtifactTypeCollectionJNI.getGetObject(native_object, name);
    return (nativePpVal == 0L) ? null : new IArtifactTypeProxy(nativePpVal);
  }
}
