/*
 * Declares one graphics format by its name, description and format string; IArtifact.RenderToFile
 * and RenderToFileEx take it as the format argument when rendering an artifact to a file.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactGraphicsFormatType {

	public static final String IID = "D7E39E34-87CB-4D83-ABCD-C3BC58A84271";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "D7968629-98A4-4888-9500-3D9280CE32BC";	

	public abstract String getName() throws IOException;
	public abstract String getDescription() throws IOException;
	public abstract String getFormat() throws IOException;

}
