/*
 * Java face of a native relationship type: each method hands the inherited native_object handle to
 * the static method of the same name on IRelationshipTypeJNI. Names, keys and integer fields come
 * back as they are. The four calls that return objects get a long handle and wrap it in
 * IArtifactTypeProxy, IArtifactFilterProxy or IArtifactSortProxy, returning null when the handle
 * is zero. RelationshipType extends this class, fixes the class ID and reuses the protected
 * constructors.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * This is the java proxy class for the COM interface IRelationshipType
 */
public class IRelationshipTypeProxy 
	extends com.ibm.uspm.cda.client.rjcb.CDA_COMBridgeObjectProxy
	implements IRelationshipType
{
	// -----------------------------------------------------------------------------
	//         Methods to create a proxy
	// -----------------------------------------------------------------------------

	protected IRelationshipTypeProxy(String clsid, String iid)
		throws IOException
	{
		super(clsid, iid);
	}

	public IRelationshipTypeProxy(String clsid, String dumb1, Object dumb2)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(clsid, "06880001-EB3D-4D83-B730-55F6681EFABA");
	}

	public IRelationshipTypeProxy(long native_object)
	{
		super(native_object);
	}

	public IRelationshipTypeProxy(Object com_proxy_object)
		throws IOException
	{
		// assert the IID of the interface we are building a proxy for
		super(com_proxy_object, "06880001-EB3D-4D83-B730-55F6681EFABA");
	}

	protected IRelationshipTypeProxy(Object com_proxy_object, String iid)
		throws IOException
	{
		super(com_proxy_object, iid);
	}

	public String getName() throws IOException
	{
		String pName = IRelationshipTypeJNI.getName(native_object);
		return pName;
	}

	public int getCardinality() throws IOException
	{
		int pCardinality = IRelationshipTypeJNI.getCardinality(native_object);
		return pCardinality;
	}

	public int getCategory() throws IOException
	{
		int pCategory = IRelationshipTypeJNI.getCategory(native_object);
		return pCategory;
	}

	/**
	 * This returns the same Java type as getArtifactType but goes through a separate native
	 * method, GetRelatedArtifactType.
	 */
	public IArtifactType GetRelatedArtifactType() throws IOException
	{
		long nativePpType = IRelationshipTypeJNI.GetRelatedArtifactType(native_object);
		return nativePpType == 0 ?
			null :
			new IArtifactTypeProxy(nativePpType);
	}

	/**
	 * Returned as a raw int, not converted to boolean.
	 */
	public int IsDynamicType() throws IOException
	{
		int pIsDynamicType = IRelationshipTypeJNI.IsDynamicType(native_object);
		return pIsDynamicType;
	}

	/**
	 * Each call builds a new filter proxy from the returned handle; nothing is cached, so repeated
	 * calls give separate Java objects.
	 */
	public IArtifactFilter CreateArtifactFilter() throws IOException
	{
		long nativePpFilter = IRelationshipTypeJNI.CreateArtifactFilter(native_object);
		return nativePpFilter == 0 ?
			null :
			new IArtifactFilterProxy(nativePpFilter);
	}

	public IArtifactSort CreateArtifactSort() throws IOException
	{
		long nativePpSort = IRelationshipTypeJNI.CreateArtifactSort(native_object);
		return nativePpSort == 0 ?
			null :
			new IArtifactSortProxy(nativePpSort);
	}

	public String getKey() throws IOException
	{
		String pVal = IRelationshipTypeJNI.getKey(native_object);
		return pVal;
	}

	public int getRelationshipID() throws IOException
	{
		int pRelationshipID = IRelationshipTypeJNI.getRelationshipID(native_object);
		return pRelationshipID;
	}

	public IArtifactType getArtifactType() throws IOException
	{
		long nativePpArtifactType = IRelationshipTypeJNI.getArtifactType(native_object);
		return nativePpArtifactType == 0 ?
			null :
			new IArtifactTypeProxy(nativePpArtifactType);
	}

}
