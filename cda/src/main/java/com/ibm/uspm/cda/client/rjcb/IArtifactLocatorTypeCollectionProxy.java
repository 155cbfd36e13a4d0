/*
 * Exposes a native collection of locator types through IArtifactLocatorTypeCollectionJNI, passing
 * the inherited native_object handle on each call. Only enumeration, count and indexed access are
 * offered. Zero handles map to null, and nonzero ones are wrapped in ComObjectProxy.NewEnum or
 * IArtifactLocatorTypeProxy.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactLocatorTypeCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactLocatorTypeCollection {
	protected IArtifactLocatorTypeCollectionProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactLocatorTypeCollectionProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "74077611-FFDE-4ECE-BF8F-4A2C7293F0E6");
	}

	public IArtifactLocatorTypeCollectionProxy(long native_object) {
		super(native_object);
	}

	public IArtifactLocatorTypeCollectionProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "74077611-FFDE-4ECE-BF8F-4A2C7293F0E6");
	}

	protected IArtifactLocatorTypeCollectionProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public java.util.Enumeration getEnumeration() throws java.io.IOException {
		long nativePVal = IArtifactLocatorTypeCollectionJNI.getEnumeration(native_object);
		return (nativePVal == 0 ? null : new com.ibm.rjcb.ComObjectProxy.NewEnum(nativePVal));
	}

	public int getCount() throws java.io.IOException {
		int pVal = IArtifactLocatorTypeCollectionJNI.getCount(native_object);
		return pVal;
	}

	/**
	 * The index is forwarded unchecked. With a zero handle, for example 0, the method returns
	 * null; any other value is wrapped in a new IArtifactLocatorTypeProxy.
	 */
	public IArtifactLocatorType getItem(int index) throws java.io.IOException {
		long nativePpVal = IArtifactLocatorTypeCollectionJNI.getItem(native_object, index);
		return (nativePpVal == 0 ? null : new IArtifactLocatorTypeProxy(nativePpVal));
	}
}
