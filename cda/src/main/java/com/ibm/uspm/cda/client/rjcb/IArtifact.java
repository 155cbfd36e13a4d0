/*
 * Declares the artifact object that most other interfaces here lead to or from: from one artifact
 * a client reaches its adapter, parent, type, persistence and GUI helpers, properties, related
 * artifacts, hot-spot map and locators. Several lookups come twice, once taking interface objects
 * and once as an _ID form that takes int identifiers.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifact {

	/**
	 * Like every interface in this package, carries an IID and a CLSID string in GUID form and
	 * names CDA_COMBridgeObjectProxy as BRIDGECLASS; as interface fields these are implicitly
	 * static and final.
	 */
	public static final String IID = "884EAAAD-D1CB-4F6C-8B3B-1B3D9FB39B71";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "ED3FF937-237E-442C-A717-38599685BFF8";	

	public abstract IAdapter getAdapter() throws IOException; 
	public abstract IArtifact getParent() throws IOException;
	public abstract IArtifactType getType() throws IOException;
	public abstract IArtifactTypeCollection getRegisteredTypes() throws IOException;
	public abstract IArtifactLocator CreateLocator(int locatorTrypeID) throws IOException;
	public abstract String GetDefaultArtifactID(int idType) throws IOException;
	public abstract IArtifactPersist getPersist() throws IOException;
	public abstract IArtifactGUI getGUI() throws IOException;
	public abstract String getName() throws IOException;
	public abstract String getDescription() throws IOException;
	public abstract IArtifactPropertyCollection getProperties() throws IOException;
	public abstract Object GetPropertyValue(IArtifactPropertyType propertyType) throws IOException;
	public abstract IArtifactCollection GetRelatedArtifacts(IRelationshipType relationshipType, IArtifactFilter filter, IArtifactSort sort) throws IOException;
	public abstract void RenderToFile(IArtifactGraphicsFormatType formatType, String fileName) throws IOException;
	public abstract String RenderToFileEx(IArtifactGraphicsFormatType formatType, String fileName) throws IOException;
	public abstract Object GetPropertyValue_ID(int propertyID, int flags) throws IOException;
	public abstract IArtifactCollection GetRelatedArtifacts_ID(int relationshipTypeID, int artifactTypeID, IArtifactFilter filter, IArtifactSort sort) throws IOException;
	public abstract IArtifactLocator CreateLocatorEx(IArtifactLocatorType locatorType, IArtifactLocator relativeLocator) throws IOException;
	/**
	 * Takes the locator type ID before the adapter ID, which is the reverse of
	 * IArtifactType.CreateLocatorEx_ID, so arguments must not be copied across by position.
	 */
	public abstract IArtifactLocator CreateLocatorEx_ID(int locatorTypeID, int adapterID, IArtifactLocator relativeLocator) throws IOException;
	public abstract IHotSpotMap getHotSpotMap() throws IOException;

}
