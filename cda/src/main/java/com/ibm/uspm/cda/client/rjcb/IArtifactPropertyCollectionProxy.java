/*
 * Exposes a native collection of artifact properties through IArtifactPropertyCollectionJNI,
 * always passing the inherited native_object handle. Items can be fetched by index or by name, and
 * each nonzero handle is wrapped in a new IArtifactPropertyProxy, while zero becomes null. The
 * enumeration handle is wrapped in ComObjectProxy.NewEnum in the same way.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactPropertyCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactPropertyCollection {
	protected IArtifactPropertyCollectionProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactPropertyCollectionProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "BD69CC21-6A86-4B01-BC2B-2FB677850FAF");
	}

	public IArtifactPropertyCollectionProxy(long native_object) {
		super(native_object);
	}

	public IArtifactPropertyCollectionProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "BD69CC21-6A86-4B01-BC2B-2FB677850FAF");
	}

	protected IArtifactPropertyCollectionProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public java.util.Enumeration getEnumeration() throws java.io.IOException {
		long nativePVal = IArtifactPropertyCollectionJNI.getEnumeration(native_object);
		return (nativePVal == 0 ? null : new com.ibm.rjcb.ComObjectProxy.NewEnum(nativePVal));
	}

	public int getCount() throws java.io.IOException {
		int pVal = IArtifactPropertyCollectionJNI.getCount(native_object);
		return pVal;
	}

	public IArtifactProperty getItem(int index) throws java.io.IOException {
		long nativePVal = IArtifactPropertyCollectionJNI.getItem(native_object, index);
		return (nativePVal == 0 ? null : new IArtifactPropertyProxy(nativePVal));
	}

	/**
	 * The name is passed unchanged to the native lookup. A zero handle in reply becomes null
	 * rather than an exception, so callers need a null check.
	 */
	public IArtifactProperty getGetObject(String name) throws java.io.IOException {
		long nativePpVal = IArtifactPropertyCollectionJNI.getGetObject(native_object, name);
		return (nativePpVal == 0 ? null : new IArtifactPropertyProxy(nativePpVal));
	}
}
