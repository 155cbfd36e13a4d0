/*
 * Proxy over a native collection of artifact filters, forwarding to IArtifactFilterCollectionJNI
 * with the inherited native_object. It offers only enumeration, count and indexed access; items
 * are wrapped as IArtifactFilterProxy, and a 0 handle becomes null.
 * IArtifactFilterProxy.getFilters returns this type, so child filters are read through it, while
 * adding and deleting them go through the parent filter.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.util.Enumeration;

/**
 * Proxy class
 */
public class IArtifactFilterCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactFilterCollection
{
	protected IArtifactFilterCollectionProxy(String vbclsid, String vbiid) throws java.io.IOException
	{
		super(vbclsid, vbiid);
	}

	// dummy paramters to avoid collision with the other constructor
	public IArtifactFilterCollectionProxy(String dumbClsid, String dumbIID, Object javaObject)
		throws java.io.IOException
	{
		super(dumbClsid, "FB15802F-ECD9-4F5E-85DD-078E2E4AA6D3");
	}

	public IArtifactFilterCollectionProxy(long nativeObject)
	{
		super(nativeObject);
	}

	public IArtifactFilterCollectionProxy(Object javaObject) throws java.io.IOException
	{
		super(javaObject, "FB15802F-ECD9-4F5E-85DD-078E2E4AA6D3");
	}

	protected IArtifactFilterCollectionProxy(Object javaObject, String iid)
		throws java.io.IOException
	{
		super(javaObject, iid);
	}

	/************* IArtifactFilterCollection methods *************/

	public Enumeration getEnumeration() throws java.io.IOException
	{
		long nativepVal = IArtifactFilterCollectionJNI.getEnumeration(native_object);
		return (nativepVal == 0) ? null : new NewEnum(nativepVal);
	}

	public int getCount() throws java.io.IOException
	{
		return IArtifactFilterCollectionJNI.getCount(native_object);
	}

	public IArtifactFilter getItem(int nIndex) throws java.io.IOException
	{
		// No bounds check happens here; an index the native side rejects can only show up as a 0
		// handle, that is, null, or as an exception from the JNI call.
		long nativeppVal = IArtifactFilterCollectionJNI.getItem(native_object, nIndex);
		return (nativeppVal == 0) ? null : new IArtifactFilterProxy(nativeppVal);
	}
}
