/*
 * Wraps a native graphics format type handle and reads its name, description and format strings
 * through static calls on IArtifactGraphicsFormatTypeJNI. The collection proxy's getItem builds
 * these objects from nonzero handles. Each getter returns the string exactly as the native call
 * hands it back, with no caching, so every call goes to the native side again.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactGraphicsFormatTypeProxy extends CDA_COMBridgeObjectProxy implements IArtifactGraphicsFormatType {
	protected IArtifactGraphicsFormatTypeProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactGraphicsFormatTypeProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "D7E39E34-87CB-4D83-ABCD-C3BC58A84271");
	}

	/**
	 * Takes a handle that has already been obtained and declares no IOException.
	 */
	public IArtifactGraphicsFormatTypeProxy(long native_object) {
		super(native_object);
	}

	public IArtifactGraphicsFormatTypeProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "D7E39E34-87CB-4D83-ABCD-C3BC58A84271");
	}

	protected IArtifactGraphicsFormatTypeProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public String getName() throws java.io.IOException {
		String pName = IArtifactGraphicsFormatTypeJNI.getName(native_object);
		return pName;
	}

	public String getDescription() throws java.io.IOException {
		String pDescription = IArtifactGraphicsFormatTypeJNI.getDescription(native_object);
		return pDescription;
	}

	public String getFormat() throws java.io.IOException {
		String pFormatName = IArtifactGraphicsFormatTypeJNI.getFormat(native_object);
		return pFormatName;
	}
}
