/*
 * Exposes a native collection of graphics format types to Java by forwarding each call to a static
 * method of IArtifactGraphicsFormatTypeCollectionJNI, always passing the inherited native_object
 * handle. Handles that come back are wrapped: items become IArtifactGraphicsFormatTypeProxy
 * objects, the enumeration becomes a ComObjectProxy.NewEnum, and a zero handle becomes null. The
 * proxy declares no fields of its own, so counts, items and search results are read from the
 * native side on every call.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactGraphicsFormatTypeCollectionProxy extends CDA_COMBridgeObjectProxy
		implements IArtifactGraphicsFormatTypeCollection {
	protected IArtifactGraphicsFormatTypeCollectionProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	/**
	 * Both dumb1 and dumb2 are ignored; the fixed interface identifier string below is sent to the
	 * superclass instead.
	 */
	public IArtifactGraphicsFormatTypeCollectionProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "BA322B52-9BD0-436B-B6FD-F20808FF0172");
	}

	/**
	 * Wraps a handle that has already been obtained and, unlike the other constructors, declares
	 * no IOException.
	 */
	public IArtifactGraphicsFormatTypeCollectionProxy(long native_object) {
		super(native_object);
	}

	public IArtifactGraphicsFormatTypeCollectionProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "BA322B52-9BD0-436B-B6FD-F20808FF0172");
	}

	protected IArtifactGraphicsFormatTypeCollectionProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public java.util.Enumeration getEnumeration() throws java.io.IOException {
		long nativePVal = IArtifactGraphicsFormatTypeCollectionJNI.getEnumeration(native_object);
		return (nativePVal == 0 ? null : new com.ibm.rjcb.ComObjectProxy.NewEnum(nativePVal));
	}

	public int getCount() throws java.io.IOException {
		int pVal = IArtifactGraphicsFormatTypeCollectionJNI.getCount(native_object);
		return pVal;
	}

	public IArtifactGraphicsFormatType getItem(int index) throws java.io.IOException {
		long nativePpVal = IArtifactGraphicsFormatTypeCollectionJNI.getItem(native_object, index);
		return (nativePpVal == 0 ? null : new IArtifactGraphicsFormatTypeProxy(nativePpVal));
	}

	public int getFindFirstIndex(String name) throws java.io.IOException {
		int pIndex = IArtifactGraphicsFormatTypeCollectionJNI.getFindFirstIndex(native_object, name);
		return pIndex;
	}

	/**
	 * The proxy keeps no search position, so the caller has to pass the index returned by the
	 * previous find call back in as currentIndex.
	 */
	public int getFindNextIndex(int currentIndex, String name) throws java.io.IOException {
		int pIndex = IArtifactGraphicsFormatTypeCollectionJNI.getFindNextIndex(native_object, currentIndex, name);
		return pIndex;
	}
}
