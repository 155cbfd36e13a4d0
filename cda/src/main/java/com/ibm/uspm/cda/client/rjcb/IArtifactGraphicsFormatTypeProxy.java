package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Read-only proxy. Name, description and format are fetched from native code on every call, with
 * no caching in Java.
 */
public class IArtifactGraphicsFormatTypeProxy extends CDA_COMBridgeObjectProxy implements IArtifactGraphicsFormatType {

	/*
	 * Constructor for this class. The parameter is a handle to a
	 * native resource. Typically used natively to return an instance of this
	 * class to Java code.
	 */
	public IArtifactGraphicsFormatTypeProxy(long native_object) {
		super(native_object);
	}
	/*
	 * Constructor for this class. The parameter is an object which
	 * implements this interface. Typically used to pass an instance
	 * of the implementation to native code.
	 */ 
	public IArtifactGraphicsFormatTypeProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "D7E39E34-87CB-4D83-ABCD-C3BC58A84271");
	}

	protected IArtifactGraphicsFormatTypeProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	/**
	 * Only clsid is forwarded, and the interface ID is fixed to this interface's.
	 */
	public IArtifactGraphicsFormatTypeProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		super(clsid, "D7E39E34-87CB-4D83-ABCD-C3BC58A84271");
	}

	protected IArtifactGraphicsFormatTypeProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}

	/*
	 * This method is a simple get.
	 */
	public String getName() throws IOException {
		String pName = IArtifactGraphicsFormatTypeJNI.getName(native_object);
		return pName;
	}

	/*
	 * This method is a simple get.
	 */
	public String getDescription() throws IOException {
		String pDescription = IArtifactGraphicsFormatTypeJNI.getDescription(native_object);
		return pDescription;
	}

	/*
	 * This method is a simple get.
	 */
	public String getFormat() throws IOException {
		// The native string is returned as is, with no null or empty check here.
		String pFormatName = IArtifactGraphicsFormatTypeJNI.getFormat(native_object);
		return pFormatName;
	}

}
