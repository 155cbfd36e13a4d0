package com.ibm.uspm.cda.client.rjcb.impl;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Adapter that presents a collections.IArtifactPropertyCollection through the rjcb interface by
 * forwarding each call to the wrapped collection.
 */
public class ArtifactPropertyCollectionStub
	implements com.ibm.uspm.cda.client.rjcb.IArtifactPropertyCollection
{
	private com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection m_this;
	
	public ArtifactPropertyCollectionStub(com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection artifactPropertyCollection) {
		m_this = artifactPropertyCollection; 
	}
	
	/**
	 * Unwraps an rjcb argument for the wrapped layer. Null maps to null, and any implementation
	 * other than this stub fails the cast with ClassCastException.
	 */
	static com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection paramValue(com.ibm.uspm.cda.client.rjcb.IArtifactPropertyCollection rjcbInterface) 
	{
	    if (rjcbInterface == null) return null;
	    com.ibm.uspm.cda.client.rjcb.impl.ArtifactPropertyCollectionStub stubClassInstance = (com.ibm.uspm.cda.client.rjcb.impl.ArtifactPropertyCollectionStub)rjcbInterface;
	    return stubClassInstance.m_this;
	}

	/**
	 * Null stays null, so callers never get a stub that wraps nothing.
	 */
	static com.ibm.uspm.cda.client.rjcb.IArtifactPropertyCollection returnValue(com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection cdaInterface) 
	{
	    if (cdaInterface == null) return null;
	    return new ArtifactPropertyCollectionStub(cdaInterface);
	}

	//--------------------------------------------------------------------------
	// interface IArtifactPropertyCollection implementation
	//--------------------------------------------------------------------------
	/**
	* Get a Java Enumeration for walking through the collection
	*/
	public Enumeration getEnumeration() throws IOException {return null;}

	/**
	 * Return the number of artifact properties in the collection
	 */
	public int getCount() throws IOException {
		try {
			return m_this.getCount();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the nth artifact property in the collection
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactProperty getItem(int index) throws IOException {
		try {
			return ArtifactPropertyStub.returnValue(m_this.getProperty(index));
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	public com.ibm.uspm.cda.client.rjcb.IArtifactProperty getGetObject(String key) throws IOException {
		try {
			// Any failure is reported as an IOException. This includes a result that is not an
			// IArtifactProperty.
			return ArtifactPropertyStub.returnValue((com.ibm.uspm.cda.client.IArtifactProperty)m_this.getObject(key));
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}
}
