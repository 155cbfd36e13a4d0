/*
 * Declares one property value read from an artifact, linking back through getArtifact and on to
 * its IArtifactPropertyType, which gives the name and data type of the value.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactProperty {

	public static final String IID = "F981CAA9-BC97-4F3F-8AFE-827D7E6005E9";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "FACA64F4-E839-442D-B7A3-E4B248C7692F";

	public abstract IArtifact getArtifact() throws IOException;
	public abstract IArtifactPropertyType getType() throws IOException;
	public abstract Object getValue() throws IOException;

}
