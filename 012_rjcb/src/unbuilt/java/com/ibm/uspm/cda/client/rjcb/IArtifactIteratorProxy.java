/*
 * Steps through artifacts held by a native iterator, forwarding HasNext and Next to
 * IArtifactIteratorJNI with the inherited native_object handle. HasNext returns the native int
 * flag as it is, not as a boolean. Next wraps a nonzero artifact handle in a new IArtifactProxy
 * and returns null when the handle is zero, so callers need to check for null as well as check
 * HasNext.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactIteratorProxy extends CDA_COMBridgeObjectProxy implements IArtifactIterator {
	protected IArtifactIteratorProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactIteratorProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "2CB7408D-10CC-4459-B5F5-8B3A2DB4B260");
	}

	public IArtifactIteratorProxy(long native_object) {
		super(native_object);
	}

	public IArtifactIteratorProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "2CB7408D-10CC-4459-B5F5-8B3A2DB4B260");
	}

	protected IArtifactIteratorProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public int HasNext() throws java.io.IOException {
		int bHasNext = IArtifactIteratorJNI.HasNext(native_object);
		return bHasNext;
	}

	public IArtifact Next() throws java.io.IOException {
		long nativePpArtifact = IArtifactIteratorJNI.Next(native_object);
		return (nativePpArtifact == 0 ? null : new IArtifactProxy(nativePpArtifact));
	}
}
