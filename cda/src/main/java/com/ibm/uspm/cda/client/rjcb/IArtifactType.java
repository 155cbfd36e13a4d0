/*
 * Declares the type object for artifacts: its name, key and int class ID, its property types, its
 * place in a hierarchy through superclass and subclass lists and IsDerivedFrom, and the
 * relationships and related types reached in a given int direction. It also creates locators,
 * either by int ID or through locator type objects, and lists graphics formats and locator types.
 * Queries such as IsDynamicType, IsAbstractType and SupportsHotSpotMap return int rather than
 * boolean.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactType {

	public static final String IID = "1864B6E3-C3A7-4F4A-BBA1-95B08F145A62";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "8B141F48-48C5-4F34-97CC-780154CF12CA";	

	public abstract String getName() throws IOException;
	public abstract IArtifactLocator CreateLocator(int locatorTypeID) throws IOException;
	public abstract int IsDynamicType() throws IOException;
	public abstract IArtifactPropertyTypeCollection getPropertyTypes() throws IOException;
	public abstract IRelationshipTypeCollection GetRelationshipTypes(int direction) throws IOException;
	public abstract IArtifactTypeCollection GetRelatedTypes(int direction) throws IOException;
	public abstract IRelationshipTypeCollection GetRelationshipsOfType(int direction, IArtifactType relatedType, int relationshipTypeID) throws IOException;
	public abstract IArtifactTypeCollection getSuperClasses() throws IOException;
	public abstract IArtifactTypeCollection getSubClasses() throws IOException;
	public abstract int IsDerivedFrom(IArtifactType superClass) throws IOException;
	public abstract IArtifactGraphicsFormatTypeCollection getGraphicsFormats() throws IOException;
	public abstract String getKey() throws IOException;
	public abstract int getClassID() throws IOException;
	public abstract int IsAbstractType() throws IOException;
	public abstract IArtifactLocatorTypeCollection getLocatorTypes() throws IOException;
	public abstract IArtifactLocator CreateLocatorEx(IArtifactLocatorType locatorType, IArtifactLocator baseLocator) throws IOException;
	/**
	 * Takes the adapter ID first and the locator type ID second, which is the reverse of
	 * IArtifact.CreateLocatorEx_ID.
	 */
	public abstract IArtifactLocator CreateLocatorEx_ID(int adapterID, int locatorTypeID, IArtifactLocator baseLocator) throws IOException;
	public abstract int SupportsHotSpotMap() throws IOException;

}
