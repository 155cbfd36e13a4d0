package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Proxy over a native collection of graphics format types. Every lookup goes to native code, and
 * nothing is cached in Java.
 */
public class IArtifactGraphicsFormatTypeCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactGraphicsFormatTypeCollection {

	protected IArtifactGraphicsFormatTypeCollectionProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	/*
	 * Constructor for this class. The parameter is a handle to a
	 * native resource. Typically used natively to return an instance of this
	 * class to Java code.
	 */
	public IArtifactGraphicsFormatTypeCollectionProxy(long native_object) {
		super(native_object);
	}
	/*
	 * Constructor for this class. The parameter is an object which
	 * implements this interface. Typically used to pass an instance
	 * of the implementation to native code.
	 */ 
	public IArtifactGraphicsFormatTypeCollectionProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "BA322B52-9BD0-436B-B6FD-F20808FF0172");
	}

	/**
	 * Only clsid is forwarded, and the interface ID is fixed to this interface's.
	 */
	public IArtifactGraphicsFormatTypeCollectionProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		super(clsid, "BA322B52-9BD0-436B-B6FD-F20808FF0172");
	}

	protected IArtifactGraphicsFormatTypeCollectionProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}

	/*
	 * This method is a simple get.
	 */
	public Enumeration getEnumeration() throws IOException {
		long pVal = IArtifactGraphicsFormatTypeCollectionJNI.getEnumeration(native_object);
		// A 0 handle means there is no enumeration and yields null. Otherwise the handle is
		// wrapped in ComObjectProxy.NewEnum.
		return pVal == 0 ? null : new ComObjectProxy.NewEnum(pVal);
	}

	/*
	 * This method is a simple get.
	 */
	public int getCount() throws IOException {
		int pVal = IArtifactGraphicsFormatTypeCollectionJNI.getCount(native_object);
		return pVal;
	}

	/*
	 * This method should return a smart interface pointer.
	 */
	public IArtifactGraphicsFormatType getItem(int index) throws IOException {
		// The index goes to native code unchecked. A 0 handle becomes null.
		long ppVal = IArtifactGraphicsFormatTypeCollectionJNI.getItem(native_object, index);
		return ppVal == 0 ? null : new IArtifactGraphicsFormatTypeProxy(ppVal);
	}

	/*
	 * This method is a simple invocation.
	 */
	public int getFindFirstIndex(String displayName) throws IOException {
		// The index comes straight from native code. No not-found value is checked or translated
		// here.
		int pIndex = IArtifactGraphicsFormatTypeCollectionJNI.getFindFirstIndex(native_object, displayName);
		return pIndex;
	}

	/*
	 * This method is a simple invocation.
	 */
	public int getFindNextIndex(int nStartIndex, String displayName) throws IOException {
		// nStartIndex is passed through unchanged, so where the search resumes is decided
		// natively.
		int pIndex = IArtifactGraphicsFormatTypeCollectionJNI.getFindNextIndex(native_object, nStartIndex, displayName);
		return pIndex;
	}

}
