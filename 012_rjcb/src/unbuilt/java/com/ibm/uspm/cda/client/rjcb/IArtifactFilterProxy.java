/*
 * Proxy for a native artifact filter that can be built up as a tree. AddFilter creates a child
 * filter with a logical operator, AddComparison adds a property comparison, and getFilters and
 * getComparisons return the children as collection proxies. All calls forward to
 * IArtifactFilterJNI with the inherited native_object, wrapping returned handles and mapping 0 to
 * null. The delete methods and ArtifactApplies take Java proxy arguments, convert them to native
 * handles through a ComProxyLocalFrame for a named interface class, and release the frame after
 * the call.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComProxyLocalFrame;

/**
 * Proxy class
 */
public class IArtifactFilterProxy extends CDA_COMBridgeObjectProxy implements IArtifactFilter
{
	protected IArtifactFilterProxy(String vbclsid, String vbiid) throws java.io.IOException
	{
		super(vbclsid, vbiid);
	}

	// dummy paramters to avoid collision with the other constructor
	public IArtifactFilterProxy(String dumbClsid, String dumbIID, Object javaObject)
		throws java.io.IOException
	{
		super(dumbClsid, "433EF76B-B77D-4E86-994A-F349DB382638");
	}

	public IArtifactFilterProxy(long nativeObject)
	{
		super(nativeObject);
	}

	public IArtifactFilterProxy(Object javaObject) throws java.io.IOException
	{
		super(javaObject, "433EF76B-B77D-4E86-994A-F349DB382638");
	}

	protected IArtifactFilterProxy(Object javaObject, String iid)
		throws java.io.IOException
	{
		super(javaObject, iid);
	}

	/************* IArtifactFilter methods *************/

	public IArtifactType getArtifactType() throws java.io.IOException
	{
		long nativeppType = IArtifactFilterJNI.getArtifactType(native_object);
		return (nativeppType == 0) ? null : new IArtifactTypeProxy(nativeppType);
	}

	public String GetFilterString() throws java.io.IOException
	{
		return IArtifactFilterJNI.GetFilterString(native_object);
	}

	public void SetFilterString(String bstrFilterString) throws java.io.IOException
	{
		// The string is stored by the native side; GetFilterString reads it back from there, not
		// from a Java field.
		IArtifactFilterJNI.SetFilterString(native_object, bstrFilterString);
	}

	public int getLogicalOp() throws java.io.IOException
	{
		return IArtifactFilterJNI.getLogicalOp(native_object);
	}

	public void setLogicalOp(int value) throws java.io.IOException
	{
		IArtifactFilterJNI.setLogicalOp(native_object, value);
	}

	public IArtifactFilterCollection getFilters() throws java.io.IOException
	{
		long nativeppFilters = IArtifactFilterJNI.getFilters(native_object);
		return (nativeppFilters == 0) ? null : new IArtifactFilterCollectionProxy(nativeppFilters);
	}

	public IFilterComparisonCollection getComparisons() throws java.io.IOException
	{
		long nativeppComparisons = IArtifactFilterJNI.getComparisons(native_object);
		return (nativeppComparisons == 0) ? null : new IFilterComparisonCollectionProxy(nativeppComparisons);
	}

	public IArtifactFilter AddFilter(int nLogicalOp) throws java.io.IOException
	{
		// The int operator goes to native code unchecked, and the new child is wrapped in its own
		// IArtifactFilterProxy.
		long nativeppFilter = IArtifactFilterJNI.AddFilter(native_object, nLogicalOp);
		return (nativeppFilter == 0) ? null : new IArtifactFilterProxy(nativeppFilter);
	}

	public IFilterComparison AddComparison(String bstrPropertyPath, int nComparisonOp, Object pVal) throws java.io.IOException
	{
		// pVal is passed to the JNI call as a plain Object, without the local-frame conversion
		// that the proxy arguments below go through.
		long nativeppComparison = IArtifactFilterJNI.AddComparison(native_object, bstrPropertyPath, nComparisonOp, pVal);
		return (nativeppComparison == 0) ? null : new IFilterComparisonProxy(nativeppComparison);
	}

	public void DeleteFilter(IArtifactFilter pArtifactFilter) throws java.io.IOException
	{
		// A null filter reaches native code as handle 0; otherwise the frame converts it and names
		// IArtifactFilter.class as the interface wanted.
		ComProxyLocalFrame localFrame = new ComProxyLocalFrame();
		IArtifactFilterJNI.DeleteFilter(native_object, 
				pArtifactFilter == null ? 0 : localFrame.nativeObject(pArtifactFilter, IArtifactFilter.class));
		// The frame is released only after the native call has used the converted handle.
		localFrame.release();
	}

	public void DeleteComparison(IFilterComparison pComparison) throws java.io.IOException
	{
		ComProxyLocalFrame localFrame = new ComProxyLocalFrame();
		IArtifactFilterJNI.DeleteComparison(native_object, 
				pComparison == null ? 0 : localFrame.nativeObject(pComparison, IFilterComparison.class));
		localFrame.release();
	}

	public int ArtifactApplies(IArtifact pArtifact) throws java.io.IOException
	{
		ComProxyLocalFrame localFrame = new ComProxyLocalFrame();
		// The artifact is converted under IArtifact.class, the base artifact interface, and null
		// goes through as handle 0.
		int nativepVal = IArtifactFilterJNI.ArtifactApplies(native_object, 
				pArtifact == null ? 0 : localFrame.nativeObject(pArtifact, IArtifact.class));
		localFrame.release();
		// The native int result is returned as is; this class gives no meaning to its values.
		return nativepVal;
	}
}
