/*
 * Java side of a hot spot object held in native code. Every accessor passes the inherited
 * native_object handle to the static native method of the same name on IHotSpotJNI and returns
 * what it gives back. Integer results pass through unchanged. Calls that yield another object get
 * back a long handle: a zero handle becomes null, and any other handle is wrapped in a new
 * IArtifactProxy or IHotSpotPointCollectionProxy. A proxy can be built from a class ID, from an
 * existing bridge proxy object paired with the interface ID, or straight from a handle; only the
 * handle constructor declares no IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * This is the java proxy class for the COM interface IHotSpot
 */
public class IHotSpotProxy 
	extends com.ibm.uspm.cda.client.rjcb.CDA_COMBridgeObjectProxy
	implements IHotSpot
{
	// -----------------------------------------------------------------------------
	//         Methods to create a proxy
	// -----------------------------------------------------------------------------

	protected IHotSpotProxy(String clsid, String iid)
		throws IOException
	{
		super(clsid, iid);
	}

	public IHotSpotProxy(String clsid, String dumb1, Object dumb2)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(clsid, "FD7A9E5B-F6F9-4C2D-9541-650AD52C2ED7");
	}

	public IHotSpotProxy(long native_object)
	{
		super(native_object);
	}

	public IHotSpotProxy(Object com_proxy_object)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(com_proxy_object, "FD7A9E5B-F6F9-4C2D-9541-650AD52C2ED7");
	}

	protected IHotSpotProxy(Object com_proxy_object, String iid)
		throws IOException
	{
		super(com_proxy_object, iid);
	}

	/**
	 * The native int is returned without conversion to a boolean, so callers must read its value
	 * themselves.
	 */
	public int AreMarginsEmpty() throws IOException
	{
		int bMarginsEmpty = IHotSpotJNI.AreMarginsEmpty(native_object);
		return bMarginsEmpty;
	}

	public int getLeftMargin() throws IOException
	{
		int pLeftMargin = IHotSpotJNI.getLeftMargin(native_object);
		return pLeftMargin;
	}

	public int getTopMargin() throws IOException
	{
		int pTopMargin = IHotSpotJNI.getTopMargin(native_object);
		return pTopMargin;
	}

	public int getRightMargin() throws IOException
	{
		int pRightMargin = IHotSpotJNI.getRightMargin(native_object);
		return pRightMargin;
	}

	public int getBottomMargin() throws IOException
	{
		int pBottomMargin = IHotSpotJNI.getBottomMargin(native_object);
		return pBottomMargin;
	}

	public IArtifact GetLinkedArtifact() throws IOException
	{
		// Each call wraps the handle in a fresh proxy and caches nothing, so two calls give two
		// distinct Java objects.
		long nativePpLinkedArtifact = IHotSpotJNI.GetLinkedArtifact(native_object);
		return nativePpLinkedArtifact == 0 ?
			null :
			new IArtifactProxy(nativePpLinkedArtifact);
	}

	public IHotSpotPointCollection GetPoints() throws IOException
	{
		long nativePpHotSpotPointCollection = IHotSpotJNI.GetPoints(native_object);
		return nativePpHotSpotPointCollection == 0 ?
			null :
			new IHotSpotPointCollectionProxy(nativePpHotSpotPointCollection);
	}

}
