/*
 * Java proxy for a native adapter held by its long ref: each method passes ref to AdapterJNI and
 * wraps any returned native ref in the matching proxy through that class's construct method.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;

public class Adapter extends JNIProxyObject implements IAdapter
{
	// static construct method
	public static Adapter construct(long ref) throws Exception
	{
		// A zero ref means no native object, so no proxy is made.
		if (ref == 0)
		{
			return null;
		}

		// return running object if found
		Adapter thisObject = (Adapter) constructRunning(ref);
		if (thisObject != null)
		{
			return thisObject;
		}

		// otherwise, construct new
		return new Adapter(ref);
	}


	// public constructor. caller needs to do caveat emptor
	public Adapter(long ref) throws Exception
	{
		super(ref);
	}

	//
	// IAdapter implementation
	//
	public String getName()
	{
		try
		{
			return AdapterJNI.nativeGetName(ref);
		}
		catch (Exception e)
		{
			// The name getter never throws: a native failure is printed and reported as null.
			e.printStackTrace();
			return null;
		}
	}


	public String getVersionString() throws Exception
	{
		return AdapterJNI.nativeGetVersionString(ref);
	}


	public IArtifactTypeCollection getStaticArtifactTypes() throws Exception
	{
		long refReturn = AdapterJNI.nativeGetStaticArtifactTypes(ref);
		return ArtifactTypeCollection.construct(refReturn);
	}


	public IArtifact findCorrespondingArtifact(Object pInternalObject) throws Exception
	{
		long refReturn = AdapterJNI.nativeFindCorrespondingArtifact(ref, pInternalObject);
		// Zero from the native call means no corresponding artifact and yields null.
		return (refReturn == 0) ? null : Artifact.construct(refReturn);
	}


	public ArtifactType getStaticArtifactType_ID(int classID) throws Exception
	{
		long refReturn = AdapterJNI.nativeGetStaticArtifactType_ID(ref, classID);
		return ArtifactType.construct(refReturn);
	}


	public void hibernate() throws Exception
	{
		throw new Exception("Not implemented.");
	}
}
