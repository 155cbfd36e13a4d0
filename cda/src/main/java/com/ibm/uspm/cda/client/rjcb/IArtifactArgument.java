/*
 * Declares one named argument tied to an artifact type name, with a required flag returned as an
 * int, a value that can be read and written beside a separate default value, and data type codes
 * given as short and int.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactArgument {

	public static final String IID = "205F1E51-1E22-4473-9853-B2A668A1E65F";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "152B80D5-0B3B-4CB1-8E2A-39CAF65651FD";

	public abstract String getArgumentName() throws IOException;
	public abstract String getArtifactTypeName() throws IOException;
	public abstract int getRequired() throws IOException;
	public abstract Object getValue() throws IOException;
	public abstract void setValue(Object value) throws IOException; 
	public abstract Object getDefaultValue() throws IOException;
	public abstract short getDataType() throws IOException;
	public abstract int getSemanticDataType() throws IOException;

}
