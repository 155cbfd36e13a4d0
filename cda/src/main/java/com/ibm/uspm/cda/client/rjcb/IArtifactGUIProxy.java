package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Proxy for a native artifact GUI object. Both methods forward native_object to IArtifactGUIJNI.
 */
public class IArtifactGUIProxy extends CDA_COMBridgeObjectProxy implements IArtifactGUI {

	/*
	 * Constructor for this class. The parameter is a handle to a
	 * native resource. Typically used natively to return an instance of this
	 * class to Java code.
	 */
	public IArtifactGUIProxy(long native_object) {
		super(native_object);
	}
	/*
	 * Constructor for this class. The parameter is an object which
	 * implements this interface. Typically used to pass an instance
	 * of the implementation to native code.
	 */ 
	public IArtifactGUIProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "DDDD282E-57DC-4985-AC43-F351A411942E");
	}

	protected IArtifactGUIProxy (String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	/**
	 * Only clsid is forwarded, and the interface ID is fixed to this interface's.
	 */
	public IArtifactGUIProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		super(clsid, "DDDD282E-57DC-4985-AC43-F351A411942E");
	}

	protected IArtifactGUIProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}

	/*
	 * This method is a simple get.
	 */
	public int CanShow() throws IOException {
		// The flag comes back as an int, not a boolean, and is passed through unchanged.
		int bCanShow = IArtifactGUIJNI.CanShow(native_object);
		return bCanShow;
	}

	/*
	 * This method is a simple method call.
	 */
	public void Show() throws IOException {
		IArtifactGUIJNI.Show(native_object);
	}

}
