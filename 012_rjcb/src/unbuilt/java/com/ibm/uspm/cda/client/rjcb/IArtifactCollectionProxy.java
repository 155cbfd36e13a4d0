/*
 * Proxy over a native artifact collection, forwarding each call to IArtifactCollectionJNI with the
 * inherited native_object. Items come back as IArtifactProxy objects and GetIterator as an
 * IArtifactIteratorProxy, each null when the native handle is 0. The collection can therefore be
 * walked by index, through a NewEnum enumeration or through the iterator proxy. The find methods
 * take a name pattern and return the native int unchanged.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.util.Enumeration;

/**
 * Proxy class
 */
public class IArtifactCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactCollection
{
	protected IArtifactCollectionProxy(String vbclsid, String vbiid) throws java.io.IOException
	{
		super(vbclsid, vbiid);
	}

	// dummy paramters to avoid collision with the other constructor
	public IArtifactCollectionProxy(String dumbClsid, String dumbIID, Object javaObject)
		throws java.io.IOException
	{
		super(dumbClsid, "A5802A27-F737-447E-BD47-3C82B4E0AD90");
	}

	public IArtifactCollectionProxy(long nativeObject)
	{
		super(nativeObject);
	}

	public IArtifactCollectionProxy(Object javaObject) throws java.io.IOException
	{
		super(javaObject, "A5802A27-F737-447E-BD47-3C82B4E0AD90");
	}

	protected IArtifactCollectionProxy(Object javaObject, String iid)
		throws java.io.IOException
	{
		super(javaObject, iid);
	}

	/************* IArtifactCollection methods *************/

	public Enumeration getEnumeration() throws java.io.IOException
	{
		long nativepVal = IArtifactCollectionJNI.getEnumeration(native_object);
		return (nativepVal == 0) ? null : new NewEnum(nativepVal);
	}

	public int getCount() throws java.io.IOException
	{
		return IArtifactCollectionJNI.getCount(native_object);
	}

	public IArtifact getItem(int nIndex) throws java.io.IOException
	{
		long nativeppVal = IArtifactCollectionJNI.getItem(native_object, nIndex);
		// The item is wrapped as a plain IArtifactProxy rather than the Artifact class.
		return (nativeppVal == 0) ? null : new IArtifactProxy(nativeppVal);
	}

	public int getFindFirstIndex(String sNamePattern) throws java.io.IOException
	{
		// Pattern matching is done by the native side; the result is not interpreted here.
		return IArtifactCollectionJNI.getFindFirstIndex(native_object, sNamePattern);
	}

	public int getFindNextIndex(int bIndex, String sNamePattern) throws java.io.IOException
	{
		return IArtifactCollectionJNI.getFindNextIndex(native_object, bIndex, sNamePattern);
	}

	public IArtifactIterator GetIterator() throws java.io.IOException
	{
		// Each call wraps whatever handle the native side returns in a new IArtifactIteratorProxy.
		long nativeppVal = IArtifactCollectionJNI.GetIterator(native_object);
		return (nativeppVal == 0) ? null : new IArtifactIteratorProxy(nativeppVal);
	}
}
