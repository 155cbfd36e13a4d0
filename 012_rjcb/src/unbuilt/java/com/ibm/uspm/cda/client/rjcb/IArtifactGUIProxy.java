/*
 * Standalone proxy for the GUI interface that forwards CanShow and Show to IArtifactGUIJNI with
 * the inherited native_object. It uses the same IID string that Artifact queries for its GUI
 * handle, so a native GUI interface handle can be wrapped here directly instead of through
 * Artifact.
 */
package com.ibm.uspm.cda.client.rjcb;

/**
 * Proxy class
 */
public class IArtifactGUIProxy extends CDA_COMBridgeObjectProxy implements IArtifactGUI
{
	protected IArtifactGUIProxy(String vbclsid, String vbiid) throws java.io.IOException
	{
		super(vbclsid, vbiid);
	}

	// dummy paramters to avoid collision with the other constructor
	public IArtifactGUIProxy(String dumbClsid, String dumbIID, Object javaObject)
		throws java.io.IOException
	{
		super(dumbClsid, "DDDD282E-57DC-4985-AC43-F351A411942E");
	}

	public IArtifactGUIProxy(long nativeObject)
	{
		super(nativeObject);
	}

	public IArtifactGUIProxy(Object javaObject) throws java.io.IOException
	{
		super(javaObject, "DDDD282E-57DC-4985-AC43-F351A411942E");
	}

	protected IArtifactGUIProxy(Object javaObject, String iid)
		throws java.io.IOException
	{
		super(javaObject, iid);
	}

	/************* IArtifactGUI methods *************/

	public int CanShow() throws java.io.IOException
	{
		// The int from CanShow is returned unchanged, as Artifact.CanShow does with its own GUI
		// handle.
		return IArtifactGUIJNI.CanShow(native_object);
	}

	public void Show() throws java.io.IOException
	{
		IArtifactGUIJNI.Show(native_object);
	}
}
