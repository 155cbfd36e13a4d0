package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * This is the java proxy class for the COM interface IHotSpotPoint
 */
public class IHotSpotPointProxy 
	extends com.ibm.uspm.cda.client.rjcb.CDA_COMBridgeObjectProxy
	implements IHotSpotPoint
{
	// -----------------------------------------------------------------------------
	//         Methods to create a proxy
	// -----------------------------------------------------------------------------

	protected IHotSpotPointProxy(String clsid, String iid)
		throws IOException
	{
		super(clsid, iid);
	}

	/**
	 * The dumb1 and dumb2 arguments are ignored. They only give this constructor its own
	 * signature, and the IID sent up is always the IHotSpotPoint one.
	 */
	public IHotSpotPointProxy(String clsid, String dumb1, Object dumb2)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(clsid, "EABBAC39-8AA1-4EDC-BA90-C88CD3EB30AC");
	}

	/**
	 * Wraps a native handle that already exists. No IID is passed, so no interface check is made
	 * here.
	 */
	public IHotSpotPointProxy(long native_object)
	{
		super(native_object);
	}

	public IHotSpotPointProxy(Object com_proxy_object)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(com_proxy_object, "EABBAC39-8AA1-4EDC-BA90-C88CD3EB30AC");
	}

	protected IHotSpotPointProxy(Object com_proxy_object, String iid)
		throws IOException
	{
		super(com_proxy_object, iid);
	}

	public int getXPosition() throws IOException
	{
		// The native int is returned unchanged, with no range check on this side.
		int pXPosition = IHotSpotPointJNI.getXPosition(native_object);
		return pXPosition;
	}

	public int getYPosition() throws IOException
	{
		int pYPosition = IHotSpotPointJNI.getYPosition(native_object);
		return pYPosition;
	}

}
