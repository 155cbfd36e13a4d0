/*
 * Declares the calls a client makes on an adapter: its name and version text, its static artifact
 * types, a lookup of one type by int ID, a match from an arbitrary object to an artifact, and
 * Hibernate.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IAdapter {

	public static final String IID = "51A2787F-D93F-4D7B-B616-D20D07DDA958";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "77907AF4-4C58-464E-B483-4EBAD752D9C8";	

	public abstract String getName() throws IOException;
	public abstract String getVersionString() throws IOException;
	public abstract IArtifactTypeCollection getStaticArtifactTypes() throws IOException;
	public abstract IArtifact FindCorrespondingArtifact(Object unknown) throws IOException;
	public abstract IArtifactType GetStaticArtifactType_ID(int typeID) throws IOException;
	public abstract void Hibernate() throws IOException;

}
