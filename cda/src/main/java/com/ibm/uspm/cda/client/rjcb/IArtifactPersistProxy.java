/*
 * Forwards refresh and unload requests for a native artifact to IArtifactPersistJNI, always
 * passing the inherited native_object handle. The Can and Needs queries return the native int
 * result unconverted. Refresh and Unload return nothing, so the only failure the Java side
 * declares is IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactPersistProxy extends CDA_COMBridgeObjectProxy implements IArtifactPersist {
	protected IArtifactPersistProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactPersistProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "B0997B35-F163-4F6F-8698-B25A0184700A");
	}

	public IArtifactPersistProxy(long native_object) {
		super(native_object);
	}

	public IArtifactPersistProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "B0997B35-F163-4F6F-8698-B25A0184700A");
	}

	protected IArtifactPersistProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public int CanRefresh() throws java.io.IOException {
		int bCanRefresh = IArtifactPersistJNI.CanRefresh(native_object);
		return bCanRefresh;
	}

	/**
	 * The proxy does not check CanRefresh first, so any check before calling this is up to the
	 * caller.
	 */
	public void Refresh() throws java.io.IOException {
		IArtifactPersistJNI.Refresh(native_object);
	}

	public int NeedsRefresh() throws java.io.IOException {
		int bNeedsRefresh = IArtifactPersistJNI.NeedsRefresh(native_object);
		return bNeedsRefresh;
	}

	public int CanUnload() throws java.io.IOException {
		int bCanUnload = IArtifactPersistJNI.CanUnload(native_object);
		return bCanUnload;
	}

	/**
	 * Like Refresh, this does not consult CanUnload first.
	 */
	public void Unload() throws java.io.IOException {
		IArtifactPersistJNI.Unload(native_object);
	}
}
