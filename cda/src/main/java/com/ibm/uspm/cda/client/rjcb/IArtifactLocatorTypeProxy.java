/*
 * Wraps a native locator type and forwards each query to IArtifactLocatorTypeJNI with the
 * inherited native_object handle. Strings and ints are returned as the native call gives them.
 * Handles for argument collections and artifact types are wrapped in
 * IArtifactArgumentCollectionProxy or IArtifactTypeProxy, with zero turned into null. No state is
 * cached, so each call reaches the native side again.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactLocatorTypeProxy extends CDA_COMBridgeObjectProxy implements IArtifactLocatorType {
	protected IArtifactLocatorTypeProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactLocatorTypeProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "CE4AD100-B973-498F-959B-56452E9B94C6");
	}

	public IArtifactLocatorTypeProxy(long native_object) {
		super(native_object);
	}

	public IArtifactLocatorTypeProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "CE4AD100-B973-498F-959B-56452E9B94C6");
	}

	protected IArtifactLocatorTypeProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public String getTypeName() throws java.io.IOException {
		String pTypeName = IArtifactLocatorTypeJNI.getTypeName(native_object);
		return pTypeName;
	}

	public String getAdapterName() throws java.io.IOException {
		String pAdapterName = IArtifactLocatorTypeJNI.getAdapterName(native_object);
		return pAdapterName;
	}

	public String getName() throws java.io.IOException {
		String pName = IArtifactLocatorTypeJNI.getName(native_object);
		return pName;
	}

	public IArtifactArgumentCollection getArguments() throws java.io.IOException {
		long nativePpArgumentTypes = IArtifactLocatorTypeJNI.getArguments(native_object);
		return (nativePpArgumentTypes == 0 ? null : new IArtifactArgumentCollectionProxy(nativePpArgumentTypes));
	}

	public IArtifactType LocateArtifactType() throws java.io.IOException {
		long nativePpType = IArtifactLocatorTypeJNI.LocateArtifactType(native_object);
		return (nativePpType == 0 ? null : new IArtifactTypeProxy(nativePpType));
	}

	/**
	 * The int type argument is passed through unchanged, and the native int result is returned as
	 * it is, not as a boolean.
	 */
	public int IsDefault(int type) throws java.io.IOException {
		int isDefault = IArtifactLocatorTypeJNI.IsDefault(native_object, type);
		return isDefault;
	}

	/**
	 * Uses the same pass-through as IsDefault: both the type argument and the int result are
	 * forwarded without conversion.
	 */
	public int SupportsLocatorType(int type) throws java.io.IOException {
		int supportsType = IArtifactLocatorTypeJNI.SupportsLocatorType(native_object, type);
		return supportsType;
	}

	public int IsRelative() throws java.io.IOException {
		int isRelative = IArtifactLocatorTypeJNI.IsRelative(native_object);
		return isRelative;
	}

	public int getLocatorTypeID() throws java.io.IOException {
		int pTypeID = IArtifactLocatorTypeJNI.getLocatorTypeID(native_object);
		return pTypeID;
	}

	/**
	 * Builds a new IArtifactTypeProxy on each nonzero result, so two calls give two distinct Java
	 * objects.
	 */
	public IArtifactType getRelativeArtifactType() throws java.io.IOException {
		long nativePpRelativeType = IArtifactLocatorTypeJNI.getRelativeArtifactType(native_object);
		return (nativePpRelativeType == 0 ? null : new IArtifactTypeProxy(nativePpRelativeType));
	}
}
