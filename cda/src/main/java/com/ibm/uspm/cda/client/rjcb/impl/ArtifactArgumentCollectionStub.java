/*
 * Exposes a CDA artifact argument collection through the RJCB interface. The count and the name
 * searches are forwarded directly, and ArtifactArgumentStub wraps each item. Any exception becomes
 * an IOException that carries only its message.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactArgument;
import com.ibm.uspm.cda.client.rjcb.IArtifactArgumentCollection;

import java.io.IOException;
import java.util.Enumeration;

/**
 *
 * Helper class for the ArtifactArgument collection
 */
public class ArtifactArgumentCollectionStub implements IArtifactArgumentCollection
{
	private com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection m_this;
	public ArtifactArgumentCollectionStub(com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection argCollection)
	{
		m_this = argCollection;
	}

	/**
	 * Returns the corresponding implementation of this instance.
	 */
	static com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection paramValue(IArtifactArgumentCollection valueImpl)
	{
		if (valueImpl == null)
			return null;
		// The cast requires the argument to be an ArtifactArgumentCollectionStub; any other
		// implementation throws ClassCastException.
		ArtifactArgumentCollectionStub stubClassInstance = (ArtifactArgumentCollectionStub) valueImpl;
		return stubClassInstance.m_this;
	}

	/**
	 * Returns the stub wrapper returning this instance.
	 */
	static IArtifactArgumentCollection returnValue(com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection valueImpl)
	{
		if (valueImpl == null)
			return null;
		return new ArtifactArgumentCollectionStub(valueImpl);
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactArgumentCollection#getEnumeration()
	 */
	public Enumeration getEnumeration() throws IOException
	{
		return null;
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactArgumentCollection#getCount()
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
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactArgumentCollection#getItem(int)
	 */
	public IArtifactArgument getItem(int pi_index) throws IOException
	{
		try
		{
			// Index checks are left to the CDA collection, so an out-of-range index comes back as
			// an IOException only if that collection throws.
			return ArtifactArgumentStub.returnValue(m_this.getArtifactArgument(pi_index));
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Forwards the first-match search by name and passes the returned index back without
	 * translation.
	 */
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
	 * Continues the search from the given index, so callers chain getFindFirstIndex with repeated
	 * calls that feed each result back in.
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

}
