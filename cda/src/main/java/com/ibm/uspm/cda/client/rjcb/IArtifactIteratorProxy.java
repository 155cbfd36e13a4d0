package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Proxy over a native artifact iterator. Iteration state lives entirely on the native side.
 */
public class IArtifactIteratorProxy extends CDA_COMBridgeObjectProxy implements IArtifactIterator {

	/*
	 * Constructor for this class. The parameter is a handle to a
	 * native resource. Typically used natively to return an instance of this
	 * class to Java code.
	 */
	public IArtifactIteratorProxy(long native_object) {
		super(native_object);
	}
	/*
	 * Constructor for this class. The parameter is an object which
	 * implements this interface. Typically used to pass an instance
	 * of the implementation to native code.
	 */ 
	public IArtifactIteratorProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "2CB7408D-10CC-4459-B5F5-8B3A2DB4B260");
	}

	protected IArtifactIteratorProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	/**
	 * Only clsid is forwarded, and the interface ID is fixed to this interface's.
	 */
	public IArtifactIteratorProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		super(clsid, "2CB7408D-10CC-4459-B5F5-8B3A2DB4B260");
	}

	protected IArtifactIteratorProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}

	/*
	 * This method is a simple invocation.
	 */
	public int HasNext() throws IOException {
		// The flag is an int rather than a boolean and is returned unchanged.
		int bHasNext = IArtifactIteratorJNI.HasNext(native_object);
		return bHasNext;
	}

	/*
	 * This method should return a smart interface pointer.
	 */
	public IArtifact Next() throws IOException {
		// Each call asks native code for the next artifact. A 0 handle yields null rather than an
		// exception.
		long ppArtifact = IArtifactIteratorJNI.Next(native_object);
		return ppArtifact == 0 ? null : new IArtifactProxy(ppArtifact);
	}

}
