/*
 * Wraps a CDA IAdapter behind the RJCB IAdapter interface and forwards each call to it. Returned
 * artifacts and artifact type collections are wrapped in their own stubs. paramValue and
 * returnValue convert between the two sides, and both map null to null. Every exception from the
 * CDA adapter is rethrown as an IOException that keeps only the message, so the original type and
 * cause are lost.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IAdapter;
import com.ibm.uspm.cda.client.rjcb.IArtifact;
import com.ibm.uspm.cda.client.rjcb.IArtifactType;
import com.ibm.uspm.cda.client.rjcb.IArtifactTypeCollection;

import java.io.IOException;

/**
 * RJCB stub that delegates to a wrapped CDA adapter.
 */
public class AdapterStub implements IAdapter
{
	private com.ibm.uspm.cda.client.IAdapter m_this;

	/**
	 * Wraps the given CDA adapter.
	 */
	public AdapterStub(com.ibm.uspm.cda.client.IAdapter adapter)
	{
		m_this = adapter;
	}

	/**
	 * Returns the corresponding implementation of this instance.
	 */
	static com.ibm.uspm.cda.client.IAdapter paramValue(IAdapter valueImpl)
	{
		if (valueImpl == null)
			return null;
		// Assumes that every RJCB IAdapter passed in is an AdapterStub; any other implementation
		// makes this cast throw ClassCastException.
		AdapterStub stubClassInstance = (AdapterStub) valueImpl;
		return stubClassInstance.m_this;
	}

	/**
	 * Returns the stub wrapper returning this instance.
	 */
	static IAdapter returnValue(com.ibm.uspm.cda.client.IAdapter valueImpl)
	{
		// A new wrapper is made on each call, so two stubs around the same adapter are distinct
		// objects.
		if (valueImpl == null)
			return null;
		else
			return new AdapterStub(valueImpl);
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapter#FindCorrespondingArtifact(java.lang.Object)
	 */
	public IArtifact FindCorrespondingArtifact(Object pi_productObject) throws IOException
	{
		try
		{
			// ArtifactStub.returnValue wraps the found artifact, so a null result from the CDA
			// adapter stays null.
			return ArtifactStub.returnValue(m_this.findCorrespondingArtifact(pi_productObject));
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapter#getName()
	 */
	public String getName() throws IOException
	{
		try
		{
			return m_this.getName();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapter#GetStaticArtifactType_ID(int)
	 */
	public IArtifactType GetStaticArtifactType_ID(int pi_artifactTypeID) throws IOException
	{
		throw new IOException("Not implemented");
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapter#getStaticArtifactTypes()
	 */
	public IArtifactTypeCollection getStaticArtifactTypes() throws IOException
	{
		try
		{
			// ArtifactTypeCollectionStub wraps the type collection, and a null collection is
			// passed through unchanged.
			return ArtifactTypeCollectionStub.returnValue(m_this.getStaticArtifactTypes());
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapter#getVersionString()
	 */
	public String getVersionString() throws IOException
	{
		try
		{
			return m_this.getVersionString();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapter#Hibernate()
	 */
	public void Hibernate() throws IOException
	{
		try
		{
			m_this.hibernate();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

}
