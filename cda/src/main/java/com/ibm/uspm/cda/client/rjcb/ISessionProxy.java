/*
 * Java proxy for a native session. Every method forwards the inherited native_object handle, plus
 * any string argument, to the static method of the same name on ISessionJNI. Calls that yield
 * objects turn the returned handle into an IAdapterCollectionProxy, IArtifactLocatorProxy or
 * IArtifactProxy, or into null when the handle is zero. The int from IsLoggingEnabled is returned
 * as it comes.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * This is the java proxy class for the COM interface ISession
 */
public class ISessionProxy 
	extends com.ibm.uspm.cda.client.rjcb.CDA_COMBridgeObjectProxy
	implements ISession
{
	// -----------------------------------------------------------------------------
	//         Methods to create a proxy
	// -----------------------------------------------------------------------------

	protected ISessionProxy(String clsid, String iid)
		throws IOException
	{
		super(clsid, iid);
	}

	public ISessionProxy(String clsid, String dumb1, Object dumb2)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(clsid, "CC7ECB27-16A2-4B07-8D5A-141A7D2C6AD0");
	}

	public ISessionProxy(long native_object)
	{
		super(native_object);
	}

	public ISessionProxy(Object com_proxy_object)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(com_proxy_object, "CC7ECB27-16A2-4B07-8D5A-141A7D2C6AD0");
	}

	protected ISessionProxy(Object com_proxy_object, String iid)
		throws IOException
	{
		super(com_proxy_object, iid);
	}

	public IAdapterCollection getAdapters() throws IOException
	{
		long nativePpAdapters = ISessionJNI.getAdapters(native_object);
		return nativePpAdapters == 0 ?
			null :
			new IAdapterCollectionProxy(nativePpAdapters);
	}

	/**
	 * ArtifactID goes to native code unchanged; the Java side neither validates it nor checks it
	 * for null.
	 */
	public IArtifactLocator CreateArtifactLocator(String ArtifactID) throws IOException
	{
		long nativePpArtifactLocator = ISessionJNI.CreateArtifactLocator(native_object, ArtifactID);
		return nativePpArtifactLocator == 0 ?
			null :
			new IArtifactLocatorProxy(nativePpArtifactLocator);
	}

	/**
	 * Takes the locator as a String, while CreateArtifactLocator returns an IArtifactLocator
	 * object; turning one into the other is left to the caller.
	 */
	public IArtifact LocateArtifact(String ArtifactLocator) throws IOException
	{
		long nativePpArtifact = ISessionJNI.LocateArtifact(native_object, ArtifactLocator);
		return nativePpArtifact == 0 ?
			null :
			new IArtifactProxy(nativePpArtifact);
	}

	public void HibernateAll() throws IOException
	{
		ISessionJNI.HibernateAll(native_object);
	}

	public void GarbageCollect() throws IOException
	{
		ISessionJNI.GarbageCollect(native_object);
	}

	/**
	 * Nothing here clears native_object, so the proxy keeps its handle afterwards and later calls
	 * still pass it to native code.
	 */
	public void SessionTerminate() throws IOException
	{
		ISessionJNI.SessionTerminate(native_object);
	}

	public int IsLoggingEnabled() throws IOException
	{
		int bIsEnabled = ISessionJNI.IsLoggingEnabled(native_object);
		return bIsEnabled;
	}

	public void WriteStringToLog(String Logstring) throws IOException
	{
		ISessionJNI.WriteStringToLog(native_object, Logstring);
	}

}
