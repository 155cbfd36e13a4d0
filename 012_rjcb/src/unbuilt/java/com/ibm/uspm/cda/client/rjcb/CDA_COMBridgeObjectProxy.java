/*
 * Base for the proxies in this package; its static block binds the class to the native bridge
 * before any proxy is used. It first asks for the handle of a bridge that is already present. If
 * there is none, it loads the bridge library and later System.load's the returned path; otherwise
 * it registers with the existing bridge. In both cases it then initializes native proxy info.
 */
package com.ibm.uspm.cda.client.rjcb;

public class CDA_COMBridgeObjectProxy extends com.ibm.rjcb.ComObjectProxy
{
	protected CDA_COMBridgeObjectProxy(String clsid, String iid) throws java.io.IOException
	{
		super(clsid, iid);
	}

	public CDA_COMBridgeObjectProxy(long nativeObject)
	{
		super(nativeObject);
	}

	protected CDA_COMBridgeObjectProxy(Object javaObject, String iid) throws java.io.IOException
	{
		super(javaObject, iid);
	}

	public static final String BRIDGEID = "CC77CF7B-4007-4ED4-B1FD-938D0C7F2710";
	private static native long getUniDirBridgeHandle();
	private static native void initializeProxyInfo() throws java.io.IOException;

	static
	{
		// Stays 0 when the lookup throws, which sends control into the library-loading branch.
		long handle = 0;
		try
		{
			handle = getUniDirBridgeHandle();
		}
		catch (Throwable t)
		{
		}
		String bridgeName = "CDA_COMBridge";
		String bridgeGUID = BRIDGEID;
		String bridgeVersion = " 9/6/2007 3:34:44 PM";
		String libPath = null;
		if (handle == 0)
		{
			libPath = loadRJCBridge(bridgeName, bridgeGUID, bridgeVersion);
		}
		else
		{
			initializeUniDirBridge(handle, bridgeName, bridgeGUID, bridgeVersion);
		}
		try
		{
			if (handle == 0)
			{
				System.load(libPath);
			}
			initializeProxyInfo();
		}
		catch (Throwable t)
		{
			// The failure is traced and rethrown unchecked, so class initialization fails and no
			// proxy of this package can be built.
			RuntimeException runtimeException = new RuntimeException("Unable to initialize the " +
					"CDA_COMBridge dll: " + t.getMessage());
			com.ibm.rjcb.RJCBTrace.printException(runtimeException);
			throw runtimeException;
		}
	}
}
