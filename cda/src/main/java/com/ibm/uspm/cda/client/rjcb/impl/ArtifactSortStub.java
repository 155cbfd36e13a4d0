/*
 * Wraps a client artifact sort behind the rjcb sort interface, forwarding the artifact type lookup
 * and reads and writes of the sort string to the wrapped object. ArtifactStub.GetRelatedArtifacts
 * unwraps a sort through paramValue before querying related artifacts, and returnValue wraps a
 * non-null client sort in a new stub.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import java.io.IOException;

public class ArtifactSortStub
	implements com.ibm.uspm.cda.client.rjcb.IArtifactSort
{
	private com.ibm.uspm.cda.client.IArtifactSort m_this;
	
	public ArtifactSortStub(com.ibm.uspm.cda.client.IArtifactSort collection) {
		m_this = collection; 
	}
	
	/**
	 * Only an ArtifactSortStub can be unwrapped; a different rjcb implementation fails the cast
	 * and throws ClassCastException.
	 */
	static com.ibm.uspm.cda.client.IArtifactSort paramValue(com.ibm.uspm.cda.client.rjcb.IArtifactSort rjcbInterface) 
	{
	    if (rjcbInterface == null) return null;
	    com.ibm.uspm.cda.client.rjcb.impl.ArtifactSortStub stubClassInstance = (com.ibm.uspm.cda.client.rjcb.impl.ArtifactSortStub)rjcbInterface;
	    return stubClassInstance.m_this;
	}

	static com.ibm.uspm.cda.client.rjcb.IArtifactSort returnValue(com.ibm.uspm.cda.client.IArtifactSort cdaInterface) 
	{
	    if (cdaInterface == null) return null;
	    return new ArtifactSortStub(cdaInterface);
	}

	//--------------------------------------------------------------------------
	// interface IArtifactSort implementation
	//--------------------------------------------------------------------------
	/**
	 * Gets the type of artifacts this sort applies to
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactType getArtifactType() throws IOException 
	{
		try {
			return ArtifactTypeStub.returnValue(m_this.getArtifactType());
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Gets the sort string for this sort.
	 */
	public String getSortString() throws IOException 
	{
		try {
			return m_this.getSortString();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Sets the sort string for this sort
	 */
	public void setSortString(String sortString) throws IOException 
	{
		try {
			// The new sort string goes straight into the wrapped client sort, so anything holding
			// that same client object sees the change.
			m_this.setSortString(sortString);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

}
