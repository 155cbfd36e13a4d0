/*
 * Declares a locator that leads to an artifact: it holds a locator type that can be changed and an
 * argument collection, resolves to an IArtifact through LocateArtifact, and yields string IDs,
 * absolute or relative to a base locator, selected by an int idType.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactLocator {

	public static final String IID = "D2C343E4-C3A2-41A2-9C3C-5E940BBA4A80";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "A4CA5516-74D6-481B-B145-2BDC24C2BE38";	

	public abstract IArtifactLocatorType getLocatorType() throws IOException;
	public abstract void setLocatorType(IArtifactLocatorType locatorType) throws IOException;
	public abstract IArtifactLocatorTypeCollection getAvailableLocatorTypes() throws IOException;
	public abstract IArtifactLocator getContextLocator() throws IOException;
	public abstract IArtifact LocateArtifact() throws IOException;
	public abstract String GetArtifactID(int idType) throws IOException;
	public abstract String GetRelativeArtifactID(IArtifactLocator baseLocator, int idType) throws IOException;
	/**
	 * Derives a new locator from a relative path string.
	 */
	public abstract IArtifactLocator CreateRelativeLocator(String relativePath) throws IOException;
	public abstract IArtifactArgumentCollection getArguments() throws IOException;
	public abstract int IsResolved() throws IOException;	

}
