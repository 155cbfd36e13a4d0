/*
 * Proxy for a native artifact argument: name, artifact type name, required flag, value, default
 * value and semantic type come straight from ArtifactArgumentJNI. The data type is translated from
 * the native code to the CDA id and name through DataTypeUtilities.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactArgument;
import com.ibm.uspm.cda.kernel.utilities.DataTypeUtilities;

public class ArtifactArgument extends JNIProxyObject implements IArtifactArgument
{
	// static construct method
	public static ArtifactArgument construct(long ref) throws Exception
	{
		if (ref == 0)
		{
			return null;
		}
        
		// return running object if found
		ArtifactArgument thisObject = (ArtifactArgument) constructRunning(ref);
		if (thisObject != null)
		{
			return thisObject;
		}

		// otherwise, construct new
		return new ArtifactArgument(ref);
	}


	// public constructor. caller needs to do caveat emptor
	public ArtifactArgument(long ref) throws Exception
	{
		super(ref);
	}
    
	//
	// IArtifactArgument implementation
	//
	public String getArgumentName()
	{
		try
		{
			return ArtifactArgumentJNI.nativeGetArgumentName(ref);
		}
		catch (Exception e)
		{
			// Failure to read the name is printed and returned as null instead of thrown.
			e.printStackTrace();
			return null;
		}
	}


	public String getArtifactTypeName() throws Exception
	{
		return ArtifactArgumentJNI.nativeGetArtifactTypeName(ref);
	}


	public boolean getRequired() throws Exception
	{
		return ArtifactArgumentJNI.nativeGetRequired(ref);
	}


	public Object getValue() throws Exception
	{
		return ArtifactArgumentJNI.nativeGetValue(ref);
	}


	/**
	 * The value object is handed to the native side as is.
	 */
	public void setValue(Object pValue) throws Exception
	{
		ArtifactArgumentJNI.nativeSetValue(ref, pValue);
	}


	public Object getDefaultValue() throws Exception
	{
		return ArtifactArgumentJNI.nativeGetDefaultValue(ref);
	}


	public String getDataType() throws Exception
	{
		// The native short data type is first mapped to a CDA data type id, and that id is then
		// looked up for its name; getDataTypeId stops after the first step.
		short rseDataType = ArtifactArgumentJNI.nativeGetDataType(ref);
		int dataTypeId = DataTypeUtilities.rseDataType2CDADataTypeId(rseDataType);
		return DataTypeUtilities.getDataTypeName(dataTypeId);
	}// getDataType()

	
	public int getDataTypeId() throws Exception
	{
		short rseDataType = ArtifactArgumentJNI.nativeGetDataType(ref);
		int dataTypeId = DataTypeUtilities.rseDataType2CDADataTypeId(rseDataType);
		return dataTypeId;
	}// getDataTypeId()
    
	public int getSemanticDataType() throws Exception
	{
		return ArtifactArgumentJNI.nativeGetSemanticDataType(ref);
	}
    
}
