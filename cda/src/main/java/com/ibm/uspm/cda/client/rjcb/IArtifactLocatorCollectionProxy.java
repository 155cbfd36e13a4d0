package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Proxy over a native collection of artifact locators. Count, items and searches are all fetched
 * from native code on each call.
 */
public class IArtifactLocatorCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactLocatorCollection {

	/*
	 * Constructor for this class. The parameter is a handle to a
	 * native resource. Typically used natively to return an instance of this
	 * class to Java code.
	 */
	public IArtifactLocatorCollectionProxy(long native_object) {
		super(native_object);
	}
	/*
	 * Constructor for this class. The parameter is an object which
	 * implements this interface. Typically used to pass an instance
	 * of the implementation to native code.
	 */ 
	public IArtifactLocatorCollectionProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "0185FE2D-4B39-4C17-B416-9B071791E8BC");
	}

	protected IArtifactLocatorCollectionProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	/**
	 * Only clsid is forwarded, and the interface ID is fixed to this interface's.
	 */
	public IArtifactLocatorCollectionProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		super(clsid, "0185FE2D-4B39-4C17-B416-9B071791E8BC");
	}

	protected IArtifactLocatorCollectionProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}

	/*
	 * This method is a simple get.
	 */
	public Enumeration getEnumeration() throws IOException {
		long pVal = IArtifactLocatorCollectionJNI.getEnumeration(native_object);
		// A 0 handle means there is no enumeration and yields null. Otherwise it is wrapped in
		// ComObjectProxy.NewEnum.
		return pVal == 0 ? null : new ComObjectProxy.NewEnum(pVal);
	}

	/*
	 * This method is a simple get.
	 */
	public int getCount() throws IOException {
		int pVal = IArtifactLocatorCollectionJNI.getCount(native_object);
		return pVal;
	}

	/*
	 * This method should return a smart interface pointer.
	 */
	public IArtifactLocator getItem(int index) throws IOException {
		// The index is not range-checked here. A 0 handle becomes null.
		long ppVal = IArtifactLocatorCollectionJNI.getItem(native_object, index);
		return ppVal == 0 ? null : new IArtifactLocatorProxy(ppVal);
	}

	/*
	 * This method is a simple invocation.
	 */
	public int getFindFirstIndex(String name) throws IOException {
		// The native index is returned unchanged. No not-found value is translated here.
		int pIndex = IArtifactLocatorCollectionJNI.getFindFirstIndex(native_object, name);
		return pIndex;
	}

	/*
	 * This method is a simple invocation.
	 */
	public int getFindNextIndex(int startIndex, String name) throws IOException {
		// startIndex is passed through as given, so where the search resumes is decided natively.
		int pIndex = IArtifactLocatorCollectionJNI.getFindNextIndex(native_object, startIndex, name);
		return pIndex;
	}

}
