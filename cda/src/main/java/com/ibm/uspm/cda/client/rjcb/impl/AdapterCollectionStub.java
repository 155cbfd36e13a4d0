package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IAdapter;
import com.ibm.uspm.cda.client.rjcb.IAdapterCollection;

import java.io.IOException;
import java.util.Enumeration;

/**
 * RJCB stub that delegates to a wrapped CDA adapter collection.
 */
public class AdapterCollectionStub implements IAdapterCollection
{
	private com.ibm.uspm.cda.client.collections.IAdapterCollection m_this;
	public AdapterCollectionStub(com.ibm.uspm.cda.client.collections.IAdapterCollection artifactCollection)
	{
		m_this = artifactCollection;
	}

	/**
	 * Returns the corresponding implementation of this instance.
	 */
	static com.ibm.uspm.cda.client.collections.IAdapterCollection paramValue(IAdapterCollection valueImpl)
	{
		if (valueImpl == null)
			return null;

		// Only stubs made by this class can be unwrapped; any other implementation throws
		// ClassCastException.
		AdapterCollectionStub stubClassInstance = (AdapterCollectionStub) valueImpl;
		return stubClassInstance.m_this;
	}

	/**
	 * Returns the stub wrapper returning this instance.
	 */
	static IAdapterCollection returnValue(com.ibm.uspm.cda.client.collections.IAdapterCollection valueImpl)
	{
		// A null collection stays null. Otherwise every call makes a new wrapper, so two stubs for
		// the same collection are distinct objects.
		if (valueImpl == null)
			return null;
		return new AdapterCollectionStub(valueImpl);
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapterCollection#getEnumeration()
	 */
	public Enumeration getEnumeration() throws IOException
	{
		return null;
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapterCollection#getCount()
	 */
	public int getCount() throws IOException
	{
		try
		{
			return m_this.getCount();
		} catch (Exception e)
		{
			// Only the message is kept; the original exception type and stack trace are dropped.
			throw new IOException(e.getMessage());
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapterCollection#getItem(int)
	 */
	public IAdapter getItem(int pi_index) throws IOException
	{
		try
		{
			// The CDA adapter is wrapped in its own stub, and a null adapter comes back as null.
			return AdapterStub.returnValue(m_this.getAdapter(pi_index));
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IAdapterCollection#getGetObject(java.lang.String)
	 */
	public IAdapter getGetObject(String pi_adapterName) throws IOException
	{
		try
		{
			// If the lookup yields something other than a CDA adapter, the cast fails and the
			// catch below also turns that into an IOException.
			return AdapterStub.returnValue((com.ibm.uspm.cda.client.IAdapter) m_this.getObject(pi_adapterName));
		} catch (Exception e)
		{
			// Lookup failures are reported as an IOException.
			throw new IOException(e.getMessage());
		}
	}
}
