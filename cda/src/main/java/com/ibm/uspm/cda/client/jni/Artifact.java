/*
 * Proxy for a native artifact reached through its long ref. Each getter calls the matching
 * ArtifactJNI method and, when the answer is itself a native object, wraps the returned ref with
 * the construct method of the proxy class for it, so a zero ref surfaces as null. Arguments that
 * are other proxies are unwrapped to their refs, with null sent as 0, which means only the jni
 * implementations of those interfaces can be passed in.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactGUI;
import com.ibm.uspm.cda.client.IArtifactGraphicsFormatType;
import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.IArtifactPersist;
import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.IHotSpotMap;
import com.ibm.uspm.cda.client.IRelationshipSelection;
import com.ibm.uspm.cda.client.IRelationshipType;
import com.ibm.uspm.cda.client.collections.IArtifactCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;

public class Artifact extends JNIProxyObject implements IArtifact
{
	// static construct method
	public static Artifact construct(long ref) throws Exception
	{
		// A zero ref has no native object behind it, so null is returned instead of a proxy.
		if (ref == 0)
		{
			return null;
		}

		// return running object if found
		Artifact thisObject = (Artifact) constructRunning(ref);
		if (thisObject != null)
		{
			return thisObject;
		}

		// otherwise, construct new
		return new Artifact(ref);
	}


	// public constructor. caller needs to do caveat emptor
	public Artifact(long ref) throws Exception
	{
		super(ref);
	}

	//
	// IArtifact implementation
	//
	public IAdapter getAdapter() throws Exception
	{
		long refReturn = ArtifactJNI.nativeGetAdapter(ref);
		return Adapter.construct(refReturn);
	}


	public IArtifact getParent() throws Exception
	{
		long refReturn = ArtifactJNI.nativeGetParent(ref);
		// Uses this class's own construct, so a zero ref from the native side gives null rather
		// than a proxy.
		return construct(refReturn);
	}


	public IArtifactType getType() throws Exception
	{
		long refReturn = ArtifactJNI.nativeGetType(ref);
		return ArtifactType.construct(refReturn);
	}


	public IArtifactTypeCollection getRegisteredTypes() throws Exception
	{
		long refReturn = ArtifactJNI.nativeGetRegisteredTypes(ref);
		return ArtifactTypeCollection.construct(refReturn);
	}


	public IArtifactLocator createLocator(int locatorType) throws Exception
	{
		long refReturn = ArtifactJNI.nativeCreateLocator(ref, locatorType);
		return ArtifactLocator.construct(refReturn);
	}


	public IArtifactLocator createLocatorEx(IArtifactLocatorType locatorType, IArtifactLocator relativeLocator)
									   throws Exception
	{
		// Casts happen before the null checks; casting null succeeds, so a null locator type or
		// relative locator is sent as 0, while another implementation of either interface throws
		// ClassCastException.
		ArtifactLocatorType jniLocatorType = (ArtifactLocatorType) locatorType;
		ArtifactLocator jniRelativeLocator = (ArtifactLocator) relativeLocator;
		long refReturn = ArtifactJNI.nativeCreateLocatorEx(ref,
														   (locatorType == null) ? 0 : jniLocatorType.ref,
														   (relativeLocator == null) ? 0 : jniRelativeLocator.ref);
		return ArtifactLocator.construct(refReturn);
	}


	public IArtifactLocator createLocatorEx_ID(int classID, int locatorTypeID, IArtifactLocator relativeLocator)
										  throws Exception
	{
		ArtifactLocator jniRelativeLocator = (ArtifactLocator) relativeLocator;
		// The locator type is given by numeric IDs here instead of a locator type object, so only
		// the relative locator needs unwrapping.
		long refReturn = ArtifactJNI.nativeCreateLocatorEx_ID(ref,
															  classID, locatorTypeID,
															  (relativeLocator == null) ? 0 : jniRelativeLocator.ref);
		return ArtifactLocator.construct(refReturn);
	}


	public String getDefaultArtifactReference(int locatorType) throws Exception
	{
		// The reference string is read through the native call for the default artifact ID.
		return ArtifactJNI.nativeGetDefaultArtifactID(ref, locatorType);
	}


	public IArtifactPersist getPersist() throws Exception
	{
		long refReturn = ArtifactJNI.nativeGetPersist(ref);
		return ArtifactPersist.construct(refReturn);
	}


	public IArtifactGUI getGUI() throws Exception
	{
		long refReturn = ArtifactJNI.nativeGetGUI(ref);
		return ArtifactGUI.construct(refReturn);
	}


	public Object getProductObject() throws Exception
	{
		return ArtifactJNI.nativeGetInternalObject(ref);
	}


	public String getName()
	{
		try
		{
			return ArtifactJNI.nativeGetName(ref);
		}
		catch (Exception e)
		{
			// The name getter never throws; a failure is printed and returns null, so callers must
			// handle a null name.
			e.printStackTrace();
			return null;
		}
	}


	public String getDescription() throws Exception
	{
		return ArtifactJNI.nativeGetDescription(ref);
	}


	public IArtifactPropertyCollection getProperties() throws Exception
	{
		long refReturn = ArtifactJNI.nativeGetProperties(ref);
		return ArtifactPropertyCollection.construct(refReturn);
	}


	public Object getPropertyValue(IArtifactPropertyType propertyType) throws Exception
	{
		ArtifactPropertyType jniPropertyType = (ArtifactPropertyType) propertyType;
		// A null property type is sent as ref 0; the value comes back as a plain Object.
		return ArtifactJNI.nativeGetPropertyValue(ref,
												  (propertyType == null) ? 0 : jniPropertyType.ref);
	}


	public IArtifactCollection getRelatedArtifacts(IRelationshipType pRelationshipType,
												   IArtifactFilter pFilter,
												   IArtifactSort pSort)
											throws Exception
	{
		RelationshipType jniRelationshipType = (RelationshipType) pRelationshipType;
		ArtifactFilter jniFilter = (ArtifactFilter) pFilter;
		ArtifactSort jniSort = (ArtifactSort) pSort;
		// Relationship type, filter and sort are each optional: any null one is passed as 0, and
		// the resulting native collection is wrapped as an ArtifactCollection.
		long refReturn = ArtifactJNI.nativeGetRelatedArtifacts(ref,
															   (pRelationshipType == null) ? 0 : jniRelationshipType.ref,
															   (pFilter == null) ? 0 : jniFilter.ref,
															   (pSort == null) ? 0 : jniSort.ref);
		return ArtifactCollection.construct(refReturn);
	}


	public void renderToFile(IArtifactGraphicsFormatType pFormat, String fileName) throws Exception
	{
		ArtifactGraphicsFormatType jniFormat = (ArtifactGraphicsFormatType) pFormat;
		// The format proxy is unwrapped to its ref, or 0 when null, and the file name goes to the
		// native renderer unchanged.
		ArtifactJNI.nativeRenderToFile(ref,
									   (pFormat == null) ? 0 : jniFormat.ref,
									   fileName);
	}


	public String renderToFileEx(IArtifactGraphicsFormatType pFormat, String parameters) throws Exception
	{
		ArtifactGraphicsFormatType jniFormat = (ArtifactGraphicsFormatType) pFormat;
		// Same unwrapping as renderToFile, but the second argument is a parameter string and the
		// native call returns a string result.
		return ArtifactJNI.nativeRenderToFileEx(ref,
												(pFormat == null) ? 0 : jniFormat.ref,
												parameters);
	}


	public IHotSpotMap getHotSpotMap() throws Exception
	{
		long refReturn = ArtifactJNI.nativeGetHotSpotMap(ref);
		return HotSpotMap.construct(refReturn);
	}
	// IArtifact

	//********** Methods not supported for RDSI **********
	public IArtifactCollection getRelatedArtifacts(IRelationshipSelection pRelationshipSelection,
												   IArtifactFilter pFilter,
												   IArtifactSort pSort) throws Exception
	{
		// This overload, taking a relationship selection, always returns null without any native
		// call.
		return null;
	}
}
