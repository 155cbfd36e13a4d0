/*
 * Proxy for one native artifact argument: every getter and setter forwards to IArtifactArgumentJNI
 * with the inherited native_object and returns the native result unchanged. Unlike the collection
 * and adapter proxies, no method here wraps a handle into a proxy. Values come back as String,
 * int, short or Object, and setValue hands its Object straight to the JNI call without a local
 * frame.
 */
package com.ibm.uspm.cda.client.rjcb;

/**
 * Proxy class
 */
public class IArtifactArgumentProxy extends CDA_COMBridgeObjectProxy implements IArtifactArgument
{
	protected IArtifactArgumentProxy(String vbclsid, String vbiid) throws java.io.IOException
	{
		super(vbclsid, vbiid);
	}

	// dummy paramters to avoid collision with the other constructor
	public IArtifactArgumentProxy(String dumbClsid, String dumbIID, Object javaObject)
		throws java.io.IOException
	{
		super(dumbClsid, "205F1E51-1E22-4473-9853-B2A668A1E65F");
	}

	public IArtifactArgumentProxy(long nativeObject)
	{
		super(nativeObject);
	}

	public IArtifactArgumentProxy(Object javaObject) throws java.io.IOException
	{
		super(javaObject, "205F1E51-1E22-4473-9853-B2A668A1E65F");
	}

	protected IArtifactArgumentProxy(Object javaObject, String iid)
		throws java.io.IOException
	{
		super(javaObject, iid);
	}

	/************* IArtifactArgument methods *************/

	public String getArgumentName() throws java.io.IOException
	{
		return IArtifactArgumentJNI.getArgumentName(native_object);
	}

	public String getArtifactTypeName() throws java.io.IOException
	{
		return IArtifactArgumentJNI.getArtifactTypeName(native_object);
	}

	public int getRequired() throws java.io.IOException
	{
		return IArtifactArgumentJNI.getRequired(native_object);
	}

	public Object getValue() throws java.io.IOException
	{
		// The Object is whatever the JNI layer produces; nothing here converts it or checks its
		// type.
		return IArtifactArgumentJNI.getValue(native_object);
	}

	public void setValue(Object value) throws java.io.IOException
	{
		// There is no null check, so a null value reaches the JNI method as is.
		IArtifactArgumentJNI.setValue(native_object, value);
	}

	public Object getDefaultValue() throws java.io.IOException
	{
		return IArtifactArgumentJNI.getDefaultValue(native_object);
	}

	public short getDataType() throws java.io.IOException
	{
		// The data type is a short while the semantic data type below is an int, each passed
		// through as the native side returns it.
		return IArtifactArgumentJNI.getDataType(native_object);
	}

	public int getSemanticDataType() throws java.io.IOException
	{
		return IArtifactArgumentJNI.getSemanticDataType(native_object);
	}
}
