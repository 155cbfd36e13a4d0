/*
 * Wraps a CDA artifact filter collection for RJCB callers and supports only a count and indexed
 * access, with ArtifactFilterStub wrapping each item. Exceptions from the CDA collection surface
 * as IOException with the original message. paramValue and returnValue convert between stub and
 * wrapped collection, mapping null to null.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactFilter;
import com.ibm.uspm.cda.client.rjcb.IArtifactFilterCollection;

import java.io.IOException;
import java.util.Enumeration;

/**
 * RJCB stub that delegates to a wrapped CDA artifact filter collection.
 */
public class ArtifactFilterCollectionStub implements IArtifactFilterCollection
{
	private com.ibm.uspm.cda.client.collections.IArtifactFilterCollection m_this;

	public ArtifactFilterCollectionStub(com.ibm.uspm.cda.client.collections.IArtifactFilterCollection artifactFilterCollection)
	{
		m_this = artifactFilterCollection;
	}

	/**
	 * Returns the corresponding implementation of this instance.
	 */
	static com.ibm.uspm.cda.client.collections.IArtifactFilterCollection paramValue(IArtifactFilterCollection valueImpl)
	{
		if (valueImpl == null)
			return null;
		// Unwrapping requires an ArtifactFilterCollectionStub; any other RJCB implementation
		// throws ClassCastException here.
		ArtifactFilterCollectionStub stubClassInstance = (ArtifactFilterCollectionStub) valueImpl;
		return stubClassInstance.m_this;
	}

	/**
	 * Returns the stub wrapper returning this instance.
	 */
	static IArtifactFilterCollection returnValue(com.ibm.uspm.cda.client.collections.IArtifactFilterCollection valueImpl)
	{
		if (valueImpl == null)
			return null;
		// Each call builds a new stub around the CDA collection rather than reusing one.
		return new ArtifactFilterCollectionStub(valueImpl);
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactFilterCollection#getEnumeration()
	 */
	public Enumeration getEnumeration() throws IOException
	{
		return null;
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactFilterCollection#getCount()
	 */
	public int getCount() throws IOException
	{
		try
		{
			return m_this.getCount();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactFilterCollection#getItem(int)
	 */
	public IArtifactFilter getItem(int pi_index) throws IOException
	{
		try
		{
			// An out-of-range index is reported only if the CDA collection throws, and then as an
			// IOException.
			return ArtifactFilterStub.returnValue(m_this.getArtifactFilter(pi_index));
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
}
