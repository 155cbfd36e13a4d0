/*
 * Java proxy over a native adapter collection: each method passes the inherited native_object to a
 * static method of IAdapterCollectionJNI. Any handle it gets back is wrapped in a new proxy
 * object. A returned handle of 0 becomes null rather than a proxy, so callers of getEnumeration,
 * getItem and getGetObject must check for null.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.util.Enumeration;

/**
 * Proxy class
 */
public class IAdapterCollectionProxy extends CDA_COMBridgeObjectProxy implements IAdapterCollection
{
	protected IAdapterCollectionProxy(String vbclsid, String vbiid) throws java.io.IOException
	{
		super(vbclsid, vbiid);
	}

	// dummy paramters to avoid collision with the other constructor
	public IAdapterCollectionProxy(String dumbClsid, String dumbIID, Object javaObject)
		throws java.io.IOException
	{
		super(dumbClsid, "1E79D915-0794-4F7C-A6D7-275532F56782");
	}

	public IAdapterCollectionProxy(long nativeObject)
	{
		super(nativeObject);
	}

	public IAdapterCollectionProxy(Object javaObject) throws java.io.IOException
	{
		super(javaObject, "1E79D915-0794-4F7C-A6D7-275532F56782");
	}

	protected IAdapterCollectionProxy(Object javaObject, String iid)
		throws java.io.IOException
	{
		super(javaObject, iid);
	}

	/************* IAdapterCollection methods *************/

	public Enumeration getEnumeration() throws java.io.IOException
	{
		long nativepVal = IAdapterCollectionJNI.getEnumeration(native_object);
		// The native enumerator handle is handed to NewEnum; a 0 handle gives null, not an empty
		// enumeration.
		return (nativepVal == 0) ? null : new NewEnum(nativepVal);
	}

	public int getCount() throws java.io.IOException
	{
		return IAdapterCollectionJNI.getCount(native_object);
	}

	public IAdapter getItem(int nIndex) throws java.io.IOException
	{
		// Each call wraps the handle in a fresh IAdapterProxy, so two calls with the same index
		// give two distinct Java objects.
		long nativeppVal = IAdapterCollectionJNI.getItem(native_object, nIndex);
		return (nativeppVal == 0) ? null : new IAdapterProxy(nativeppVal);
	}

	public IAdapter getGetObject(String sKey) throws java.io.IOException
	{
		// The key lookup is done entirely on the native side.
		long nativeppVal = IAdapterCollectionJNI.getGetObject(native_object, sKey);
		return (nativeppVal == 0) ? null : new IAdapterProxy(nativeppVal);
	}
}
