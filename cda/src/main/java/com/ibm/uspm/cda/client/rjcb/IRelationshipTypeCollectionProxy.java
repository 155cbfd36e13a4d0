/*
 * Wraps a native relationship-type collection, forwarding each call with the inherited
 * native_object handle to IRelationshipTypeCollectionJNI. Handles that come back become Java
 * objects, and a zero handle yields null instead of a wrapper, so callers must test for null.
 * Items come either by integer position through getItem or by string key through getGetObject, and
 * both give IRelationshipTypeProxy instances. getCount gives the size and getEnumeration a
 * java.util.Enumeration.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
 * This is the java proxy class for the COM interface IRelationshipTypeCollection
 */
public class IRelationshipTypeCollectionProxy 
	extends com.ibm.uspm.cda.client.rjcb.CDA_COMBridgeObjectProxy
	implements IRelationshipTypeCollection
{
	// -----------------------------------------------------------------------------
	//         Methods to create a proxy
	// -----------------------------------------------------------------------------

	protected IRelationshipTypeCollectionProxy(String clsid, String iid)
		throws IOException
	{
		super(clsid, iid);
	}

	public IRelationshipTypeCollectionProxy(String clsid, String dumb1, Object dumb2)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(clsid, "137E3483-8C51-4A4E-8102-5ED55A49F26C");
	}

	public IRelationshipTypeCollectionProxy(long native_object)
	{
		super(native_object);
	}

	public IRelationshipTypeCollectionProxy(Object com_proxy_object)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(com_proxy_object, "137E3483-8C51-4A4E-8102-5ED55A49F26C");
	}

	protected IRelationshipTypeCollectionProxy(Object com_proxy_object, String iid)
		throws IOException
	{
		super(com_proxy_object, iid);
	}

	/**
	 * The enumeration handle is wrapped in the bridge library's ComObjectProxy.NewEnum, which is
	 * the Enumeration returned here.
	 */
	public Enumeration getEnumeration() throws IOException
	{
		long nativePVal = IRelationshipTypeCollectionJNI.getEnumeration(native_object);
		return nativePVal == 0 ?
			null :
			new ComObjectProxy.NewEnum(nativePVal);
	}

	public int getCount() throws IOException
	{
		int pVal = IRelationshipTypeCollectionJNI.getCount(native_object);
		return pVal;
	}

	/**
	 * No range check is done in Java; the index goes straight to the native call.
	 */
	public IRelationshipType getItem(int Index) throws IOException
	{
		long nativePpVal = IRelationshipTypeCollectionJNI.getItem(native_object, Index);
		return nativePpVal == 0 ?
			null :
			new IRelationshipTypeProxy(nativePpVal);
	}

	public IRelationshipType getGetObject(String Key) throws IOException
	{
		long nativePpVal = IRelationshipTypeCollectionJNI.getGetObject(native_object, Key);
		return nativePpVal == 0 ?
			null :
			new IRelationshipTypeProxy(nativePpVal);
	}

}
