/*
 * Declares a sort tied to one artifact type and held as a sort string that can be read and
 * written; IArtifact.GetRelatedArtifacts and its _ID form accept it as their sort argument.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactSort {

	public static final String IID = "E0757C0D-1A00-499D-8295-DC33D08D30C1";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "475577FA-390F-43F2-A053-EB774CF32BE5";	

	public abstract IArtifactType getArtifactType() throws IOException;
	public abstract String getSortString() throws IOException;
	public abstract void setSortString(String sortStr) throws IOException;

}
