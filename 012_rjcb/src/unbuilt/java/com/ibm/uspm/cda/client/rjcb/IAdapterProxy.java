/*
 * Proxy that forwards adapter calls to IAdapterJNI using the inherited native_object and turns
 * returned handles into artifact, artifact type and collection proxies, with 0 mapped to null.
 * FindCorrespondingArtifact is the one method here that passes a Java argument into native code.
 * It opens a local frame, converts the argument to a native handle through that frame, and
 * releases the frame in a finally block once the native call returns.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComProxyLocalFrame;

/**
 * Proxy class
 */
public class IAdapterProxy extends CDA_COMBridgeObjectProxy implements IAdapter
{
	protected IAdapterProxy(String vbclsid, String vbiid) throws java.io.IOException
	{
		super(vbclsid, vbiid);
	}

	// dummy paramters to avoid collision with the other constructor
	public IAdapterProxy(String dumbClsid, String dumbIID, Object javaObject)
		throws java.io.IOException
	{
		super(dumbClsid, "51A2787F-D93F-4D7B-B616-D20D07DDA958");
	}

	public IAdapterProxy(long nativeObject)
	{
		super(nativeObject);
	}

	public IAdapterProxy(Object javaObject) throws java.io.IOException
	{
		super(javaObject, "51A2787F-D93F-4D7B-B616-D20D07DDA958");
	}

	protected IAdapterProxy(Object javaObject, String iid)
		throws java.io.IOException
	{
		super(javaObject, iid);
	}

	/************* IAdapter methods *************/

	public String getName() throws java.io.IOException
	{
		return IAdapterJNI.getName(native_object);
	}

	public String getVersionString() throws java.io.IOException
	{
		return IAdapterJNI.getVersionString(native_object);
	}

	public IArtifactTypeCollection getStaticArtifactTypes() throws java.io.IOException
	{
		long nativeppArtifactTypes = IAdapterJNI.getStaticArtifactTypes(native_object);
		return (nativeppArtifactTypes == 0) ? null : new IArtifactTypeCollectionProxy(nativeppArtifactTypes);
	}

	public IArtifact FindCorrespondingArtifact(Object varInternalObject) throws java.io.IOException
	{
		// The frame covers only the conversion of varInternalObject for this one call. Releasing
		// it in finally also runs when the JNI call throws.
		ComProxyLocalFrame localFrame = new ComProxyLocalFrame();
		long nativeppArtifact;
		try {
			// A null argument goes to native code as handle 0 without conversion; otherwise it is
			// converted with null as the interface class.
			nativeppArtifact = IAdapterJNI.FindCorrespondingArtifact(native_object, 
				varInternalObject == null ? 0 : localFrame.nativeObject(varInternalObject, null));
		} finally {
			localFrame.release();
		}
		return (nativeppArtifact == 0) ? null : new IArtifactProxy(nativeppArtifact);
	}

	public IArtifactType GetStaticArtifactType_ID(int classID) throws java.io.IOException
	{
		// The int class ID is passed to native code unchecked, and an unknown ID surfaces here
		// only as a 0 handle, that is, null.
		long nativeppArtifactType = IAdapterJNI.GetStaticArtifactType_ID(native_object, classID);
		return (nativeppArtifactType == 0) ? null : new IArtifactTypeProxy(nativeppArtifactType);
	}

	public void Hibernate() throws java.io.IOException
	{
		IAdapterJNI.Hibernate(native_object);
	}
}
