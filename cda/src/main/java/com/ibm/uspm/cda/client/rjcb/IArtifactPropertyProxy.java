/*
 * Wraps a native artifact property and reads its owning artifact, its type and its value through
 * IArtifactPropertyJNI with the inherited native_object handle. The artifact and type handles are
 * wrapped in new IArtifactProxy and IArtifactPropertyTypeProxy objects, with zero turned into
 * null.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactPropertyProxy extends CDA_COMBridgeObjectProxy implements IArtifactProperty {
	protected IArtifactPropertyProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactPropertyProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "F981CAA9-BC97-4F3F-8AFE-827D7E6005E9");
	}

	public IArtifactPropertyProxy(long native_object) {
		super(native_object);
	}

	public IArtifactPropertyProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "F981CAA9-BC97-4F3F-8AFE-827D7E6005E9");
	}

	protected IArtifactPropertyProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public IArtifact getArtifact() throws java.io.IOException {
		long nativePVal = IArtifactPropertyJNI.getArtifact(native_object);
		return (nativePVal == 0 ? null : new IArtifactProxy(nativePVal));
	}

	public IArtifactPropertyType getType() throws java.io.IOException {
		long nativePVal = IArtifactPropertyJNI.getType(native_object);
		return (nativePVal == 0 ? null : new IArtifactPropertyTypeProxy(nativePVal));
	}

	/**
	 * The value is returned as the Object the native call produces, with no proxy wrapping, unlike
	 * getArtifact and getType.
	 */
	public Object getValue() throws java.io.IOException {
		Object pVal = IArtifactPropertyJNI.getValue(native_object);
		return pVal;
	}
}
