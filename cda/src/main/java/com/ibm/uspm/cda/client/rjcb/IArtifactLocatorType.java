/*
 * Declares one kind of locator, described by type, adapter and plain names, an int ID and its
 * argument collection. IsDefault and SupportsLocatorType take an int idType and report through an
 * int, as IsRelative does, and LocateArtifactType and getRelativeArtifactType each return an
 * IArtifactType.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactLocatorType {

	public static final String IID = "CE4AD100-B973-498F-959B-56452E9B94C6";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "F626A86E-F2C7-4CBC-A993-7A4DE326E6CE";	

	public abstract String getTypeName() throws IOException;
	public abstract String getAdapterName() throws IOException;
	public abstract String getName() throws IOException;
	public abstract IArtifactArgumentCollection getArguments() throws IOException;
	public abstract IArtifactType LocateArtifactType() throws IOException;
	public abstract int IsDefault(int idType) throws IOException;
	public abstract int SupportsLocatorType(int idType) throws IOException;
	public abstract int IsRelative() throws IOException;
	public abstract int getLocatorTypeID() throws IOException;
	public abstract IArtifactType getRelativeArtifactType() throws IOException; 

}
