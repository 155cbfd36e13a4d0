/*
 * Presents a client collection of artifact types through the rjcb collection interface, forwarding
 * count, indexed lookup and keyed lookup to the wrapped collection and wrapping each artifact type
 * it returns in an ArtifactTypeStub. ArtifactStub.getRegisteredTypes builds it via returnValue,
 * and paramValue recovers the wrapped collection, with null passing through both.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import java.io.IOException;
import java.util.Enumeration;

public class ArtifactTypeCollectionStub
	implements com.ibm.uspm.cda.client.rjcb.IArtifactTypeCollection
{
	private com.ibm.uspm.cda.client.collections.IArtifactTypeCollection m_this;
	
	public ArtifactTypeCollectionStub(com.ibm.uspm.cda.client.collections.IArtifactTypeCollection artifactTypeCollection) {
		m_this = artifactTypeCollection; 
	}
	
	/**
	 * The cast only succeeds for an ArtifactTypeCollectionStub; other rjcb implementations cause
	 * ClassCastException.
	 */
	static com.ibm.uspm.cda.client.collections.IArtifactTypeCollection paramValue(com.ibm.uspm.cda.client.rjcb.IArtifactTypeCollection rjcbInterface) 
	{
	    if (rjcbInterface == null) return null;
	    com.ibm.uspm.cda.client.rjcb.impl.ArtifactTypeCollectionStub stubClassInstance = (com.ibm.uspm.cda.client.rjcb.impl.ArtifactTypeCollectionStub)rjcbInterface;
	    return stubClassInstance.m_this;
	}

	static com.ibm.uspm.cda.client.rjcb.IArtifactTypeCollection returnValue(com.ibm.uspm.cda.client.collections.IArtifactTypeCollection cdaInterface) 
	{
	    if (cdaInterface == null) return null;
	    return new ArtifactTypeCollectionStub(cdaInterface);
	}

	//--------------------------------------------------------------------------
	// interface IArtifactTypeCollection implementation
	//--------------------------------------------------------------------------
	/**
	* Get a Java Enumeration for walking through the collection
	*/
	public Enumeration getEnumeration() throws IOException {return null;}

	/**
	 * Returns the number of art. types in the collection
	 */
	public int getCount() throws IOException {
		try {
			return m_this.getCount();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Returns nth artifact type in the collection
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactType getItem(int index) throws IOException {
		try {
			// A null artifact type from the wrapped collection comes back as null rather than a
			// stub; any exception becomes an IOException.
			return ArtifactTypeStub.returnValue(m_this.getArtifactType(index));
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the artifact type with artifact type of 'key'
	 * Key is the artifact type
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactType getGetObject(String key) throws IOException {
		try {
			// Unlike getItem, this never throws: a failed lookup or a result that is not a client
			// IArtifactType is caught and yields null.
			return ArtifactTypeStub.returnValue((com.ibm.uspm.cda.client.IArtifactType)m_this.getObject(key));
		} catch (Exception e) {
			return null;
		}
	}
}
