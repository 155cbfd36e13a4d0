/*
 * Proxy over a native collection of artifact arguments: the count, indexed items, an enumeration
 * and name-based index lookups are each forwarded to IArtifactArgumentCollectionJNI with the
 * inherited native_object. Handle results become new proxy objects, or null when the native side
 * returns 0. The two lookups return the native int unchanged, and getFindNextIndex takes an extra
 * int along with the name.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.util.Enumeration;

/**
 * Proxy class
 */
public class IArtifactArgumentCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactArgumentCollection
{
	protected IArtifactArgumentCollectionProxy(String vbclsid, String vbiid) throws java.io.IOException
	{
		super(vbclsid, vbiid);
	}

	// dummy paramters to avoid collision with the other constructor
	public IArtifactArgumentCollectionProxy(String dumbClsid, String dumbIID, Object javaObject)
		throws java.io.IOException
	{
		super(dumbClsid, "5F3E1AA0-8F58-461D-A060-CCE4B11D0D8E");
	}

	public IArtifactArgumentCollectionProxy(long nativeObject)
	{
		super(nativeObject);
	}

	public IArtifactArgumentCollectionProxy(Object javaObject) throws java.io.IOException
	{
		super(javaObject, "5F3E1AA0-8F58-461D-A060-CCE4B11D0D8E");
	}

	protected IArtifactArgumentCollectionProxy(Object javaObject, String iid)
		throws java.io.IOException
	{
		super(javaObject, iid);
	}

	/************* IArtifactArgumentCollection methods *************/

	public Enumeration getEnumeration() throws java.io.IOException
	{
		long nativepVal = IArtifactArgumentCollectionJNI.getEnumeration(native_object);
		// A 0 enumerator handle yields null, not an empty enumeration.
		return (nativepVal == 0) ? null : new NewEnum(nativepVal);
	}

	public int getCount() throws java.io.IOException
	{
		return IArtifactArgumentCollectionJNI.getCount(native_object);
	}

	public IArtifactArgument getItem(int nIndex) throws java.io.IOException
	{
		long nativeppVal = IArtifactArgumentCollectionJNI.getItem(native_object, nIndex);
		// The index range is checked only by the native side; a 0 handle comes back as null.
		return (nativeppVal == 0) ? null : new IArtifactArgumentProxy(nativeppVal);
	}

	public int getFindFirstIndex(String sName) throws java.io.IOException
	{
		// The int is returned as is; this class gives no meaning to any value, such as one for not
		// found.
		return IArtifactArgumentCollectionJNI.getFindFirstIndex(native_object, sName);
	}

	public int getFindNextIndex(int bIndex, String sName) throws java.io.IOException
	{
		return IArtifactArgumentCollectionJNI.getFindNextIndex(native_object, bIndex, sName);
	}
}
