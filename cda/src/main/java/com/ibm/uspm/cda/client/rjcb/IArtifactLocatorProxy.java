/*
 * Gives Java access to a native artifact locator, whose methods read and set its locator type,
 * list the available types, resolve the artifact and build artifact IDs and relative locators.
 * Every call goes through IArtifactLocatorJNI with the inherited native_object handle. Returned
 * handles are wrapped in new proxy objects, with zero mapped to null. The two methods that take a
 * proxy argument first turn it into a native handle through a ComProxyLocalFrame and then release
 * that frame after the native call.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactLocatorProxy extends CDA_COMBridgeObjectProxy implements IArtifactLocator {
	protected IArtifactLocatorProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactLocatorProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "D2C343E4-C3A2-41A2-9C3C-5E940BBA4A80");
	}

	public IArtifactLocatorProxy(long native_object) {
		super(native_object);
	}

	public IArtifactLocatorProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "D2C343E4-C3A2-41A2-9C3C-5E940BBA4A80");
	}

	protected IArtifactLocatorProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public IArtifactLocatorType getLocatorType() throws java.io.IOException {
		long nativePpType = IArtifactLocatorJNI.getLocatorType(native_object);
		return (nativePpType == 0 ? null : new IArtifactLocatorTypeProxy(nativePpType));
	}

	public void setLocatorType(IArtifactLocatorType ppType) throws java.io.IOException {
		// The local frame supplies the native handle for the Java argument. A null ppType is sent
		// as handle 0 without going through the frame, and the frame is released once the native
		// call has returned.
		com.ibm.rjcb.ComProxyLocalFrame com_proxy_locals = new com.ibm.rjcb.ComProxyLocalFrame();
		IArtifactLocatorJNI.setLocatorType(native_object, (ppType == null ? 0 : com_proxy_locals.nativeObject(ppType, IArtifactLocatorType.class)));
		com_proxy_locals.release();
	}

	public IArtifactLocatorTypeCollection getAvailableLocatorTypes() throws java.io.IOException {
		long nativePpTypes = IArtifactLocatorJNI.getAvailableLocatorTypes(native_object);
		return (nativePpTypes == 0 ? null : new IArtifactLocatorTypeCollectionProxy(nativePpTypes));
	}

	/**
	 * The context locator comes back as the same proxy type as this one, so it can itself be asked
	 * for its own context locator.
	 */
	public IArtifactLocator getContextLocator() throws java.io.IOException {
		long nativePContextLocator = IArtifactLocatorJNI.getContextLocator(native_object);
		return (nativePContextLocator == 0 ? null : new IArtifactLocatorProxy(nativePContextLocator));
	}

	/**
	 * Each call wraps whatever handle the native side returns in a new IArtifactProxy; a zero
	 * handle becomes null, so null here is a possible result, not an error.
	 */
	public IArtifact LocateArtifact() throws java.io.IOException {
		long nativePpArtifact = IArtifactLocatorJNI.LocateArtifact(native_object);
		return (nativePpArtifact == 0 ? null : new IArtifactProxy(nativePpArtifact));
	}

	public String GetArtifactID(int type) throws java.io.IOException {
		String pArtifactID = IArtifactLocatorJNI.GetArtifactID(native_object, type);
		return pArtifactID;
	}

	/**
	 * Uses the same local-frame steps as setLocatorType: a null context locator is passed as 0,
	 * otherwise the frame provides its handle, and the frame is released before the ID is
	 * returned.
	 */
	public String GetRelativeArtifactID(IArtifactLocator pContextLocator, int type) throws java.io.IOException {
		com.ibm.rjcb.ComProxyLocalFrame com_proxy_locals = new com.ibm.rjcb.ComProxyLocalFrame();
		String pArtifactID = IArtifactLocatorJNI.GetRelativeArtifactID(native_object, (pContextLocator == null ? 0 : com_proxy_locals.nativeObject(pContextLocator, IArtifactLocator.class)), type);
		com_proxy_locals.release();
		return pArtifactID;
	}

	/**
	 * The relative ID string is passed straight to the native call, and a zero handle in reply
	 * becomes null.
	 */
	public IArtifactLocator CreateRelativeLocator(String relativeArtifactID) throws java.io.IOException {
		long nativePpArtifactLocator = IArtifactLocatorJNI.CreateRelativeLocator(native_object, relativeArtifactID);
		return (nativePpArtifactLocator == 0 ? null : new IArtifactLocatorProxy(nativePpArtifactLocator));
	}

	public IArtifactArgumentCollection getArguments() throws java.io.IOException {
		long nativePpArguments = IArtifactLocatorJNI.getArguments(native_object);
		return (nativePpArguments == 0 ? null : new IArtifactArgumentCollectionProxy(nativePpArguments));
	}

	/**
	 * The native int is returned unconverted, not as a boolean.
	 */
	public int IsResolved() throws java.io.IOException {
		int bIsResolved = IArtifactLocatorJNI.IsResolved(native_object);
		return bIsResolved;
	}
}
