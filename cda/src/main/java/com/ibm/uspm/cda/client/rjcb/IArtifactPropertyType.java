/*
 * Declares the description of a property: its name, key and int property ID, the artifact type it
 * belongs to, a short data type code, a semantic type, a maximum size and a dynamic flag returned
 * as an int.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactPropertyType {

	public static final String IID = "7CC99DD0-B94B-4EFC-B8E1-F09D4750424F";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "2AE40B68-BEF2-4A37-BECA-744524BA2608";

	public abstract String getName() throws IOException;
	public abstract IArtifactType getArtifactType() throws IOException;
	public abstract short getDataType() throws IOException;
	public abstract int getSemanticDataType() throws IOException;
	public abstract int getMaxSize() throws IOException;
	public abstract int IsDynamicType() throws IOException;
	public abstract String getKey() throws IOException;
	public abstract int getPropertyID() throws IOException;

}
