/*
 * Exposes a native collection of artifact locators to Java by forwarding each call to
 * IArtifactLocatorCollectionJNI with the inherited native_object handle. getItem wraps a nonzero
 * handle in an IArtifactLocatorProxy, and getEnumeration wraps one in ComObjectProxy.NewEnum; in
 * both, a zero handle yields null. Counts and indexes are ints passed through unchanged.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactLocatorCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactLocatorCollection {
	protected IArtifactLocatorCollectionProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactLocatorCollectionProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "0185FE2D-4B39-4C17-B416-9B071791E8BC");
	}

	public IArtifactLocatorCollectionProxy(long native_object) {
		super(native_object);
	}

	public IArtifactLocatorCollectionProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "0185FE2D-4B39-4C17-B416-9B071791E8BC");
	}

	protected IArtifactLocatorCollectionProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	/**
	 * A zero enumeration handle yields null instead of an empty enumeration, so callers must check
	 * before iterating.
	 */
	public java.util.Enumeration getEnumeration() throws java.io.IOException {
		long nativePVal = IArtifactLocatorCollectionJNI.getEnumeration(native_object);
		return (nativePVal == 0 ? null : new com.ibm.rjcb.ComObjectProxy.NewEnum(nativePVal));
	}

	public int getCount() throws java.io.IOException {
		int pVal = IArtifactLocatorCollectionJNI.getCount(native_object);
		return pVal;
	}

	public IArtifactLocator getItem(int index) throws java.io.IOException {
		long nativePpVal = IArtifactLocatorCollectionJNI.getItem(native_object, index);
		return (nativePpVal == 0 ? null : new IArtifactLocatorProxy(nativePpVal));
	}

	public int getFindFirstIndex(String name) throws java.io.IOException {
		int pIndex = IArtifactLocatorCollectionJNI.getFindFirstIndex(native_object, name);
		return pIndex;
	}

	/**
	 * No position is stored in the proxy; currentIndex is forwarded as given, so repeated searches
	 * depend on the caller passing each result back in.
	 */
	public int getFindNextIndex(int currentIndex, String name) throws java.io.IOException {
		int pIndex = IArtifactLocatorCollectionJNI.getFindNextIndex(native_object, currentIndex, name);
		return pIndex;
	}
}
