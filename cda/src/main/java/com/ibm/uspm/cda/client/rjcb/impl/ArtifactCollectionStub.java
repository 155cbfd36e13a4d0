/*
 * Presents a CDA artifact collection to RJCB callers and forwards the count and name searches.
 * ArtifactStub wraps each artifact, and ArtifactIteratorStub wraps the collection's iterator. Any
 * exception raised by the CDA collection is rethrown as an IOException that carries just its
 * message. paramValue and returnValue translate between stub and wrapped collection in both
 * directions, mapping null to null.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifact;
import com.ibm.uspm.cda.client.rjcb.IArtifactCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifactIterator;

import java.io.IOException;
import java.util.Enumeration;

/**
 * RJCB stub that delegates to a wrapped CDA artifact collection.
 */
public class ArtifactCollectionStub implements IArtifactCollection
{
	private com.ibm.uspm.cda.client.collections.IArtifactCollection m_this;

	public ArtifactCollectionStub(com.ibm.uspm.cda.client.collections.IArtifactCollection artifactCollection)
	{
		m_this = artifactCollection;
	}

	/**
	 * Returns the corresponding implementation of this instance.
	 */
	static com.ibm.uspm.cda.client.collections.IArtifactCollection paramValue(IArtifactCollection valueImpl)
	{
		if (valueImpl == null)
			return null;
		// The cast assumes that returnValue made the RJCB collection; any other implementation
		// throws ClassCastException.
		ArtifactCollectionStub stubClassInstance = (ArtifactCollectionStub) valueImpl;
		return stubClassInstance.m_this;
	}

	/**
	 * Returns the stub wrapper returning this instance.
	 */
	static IArtifactCollection returnValue(com.ibm.uspm.cda.client.collections.IArtifactCollection valueImpl)
	{
		if (valueImpl == null)
			return null;
		return new ArtifactCollectionStub(valueImpl);
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactCollection#getEnumeration()
	 */
	public Enumeration getEnumeration() throws IOException
	{
		return null;
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactCollection#getCount()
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
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactCollection#getItem(int)
	 */
	public IArtifact getItem(int pi_index) throws IOException
	{
		try
		{
			// Wrapping goes through ArtifactStub.returnValue, so a null artifact stays null rather
			// than becoming a stub around nothing.
			return ArtifactStub.returnValue(m_this.getArtifact(pi_index));
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

	public int getFindFirstIndex(String pi_name) throws IOException
	{
		try
		{
			return m_this.findFirstIndex(pi_name);
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
	/**
	 * Passes the starting index and the name straight through; callers feed each result back in to
	 * walk successive matches.
	 */
	public int getFindNextIndex(int pi_index, String pi_name) throws IOException
	{
		try
		{
			return m_this.findNextIndex(pi_index, pi_name);
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

	public IArtifactIterator GetIterator() throws IOException
	{
		try
		{
			// Asks the CDA collection for an iterator and wraps it in a new stub, or returns null
			// if the collection gives none.
			return ArtifactIteratorStub.returnValue(m_this.getIterator());
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

}
