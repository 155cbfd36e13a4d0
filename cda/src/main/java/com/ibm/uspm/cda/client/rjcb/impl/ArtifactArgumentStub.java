/*
 * Adapts one CDA artifact argument to the RJCB interface, forwarding queries for name, type, value
 * and data type. Results are converted where the RJCB types differ: the required flag becomes an
 * int, and the data type id becomes a short. Any exception from the CDA argument is rethrown as an
 * IOException with its message only. The static paramValue and returnValue helpers unwrap and wrap
 * stubs, with null staying null.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactArgument;

import java.io.IOException;

/**
 * RJCB stub that delegates to a wrapped CDA artifact argument.
 */
public class ArtifactArgumentStub implements IArtifactArgument
{
	private com.ibm.uspm.cda.client.IArtifactArgument m_this;

	public ArtifactArgumentStub(com.ibm.uspm.cda.client.IArtifactArgument artifactArgument)
	{
		m_this = artifactArgument;
	}

	/**
	 * Returns the corresponding implementation of this instance.
	 */
	static com.ibm.uspm.cda.client.IArtifactArgument paramValue(IArtifactArgument valueImpl)
	{
		if (valueImpl == null)
			return null;
		// Only ArtifactArgumentStub instances can be unwrapped; other implementations make the
		// cast throw ClassCastException.
		ArtifactArgumentStub stubClassInstance = (ArtifactArgumentStub) valueImpl;
		return stubClassInstance.m_this;
	}

	/**
	 * Returns the stub wrapper returning this instance.
	 */
	static IArtifactArgument returnValue(com.ibm.uspm.cda.client.IArtifactArgument valueImpl)
	{
		if (valueImpl == null)
			return null;
		return new ArtifactArgumentStub(valueImpl);
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactArgument#getArgumentName()
	 */
	public String getArgumentName() throws IOException
	{
		try
		{
			return m_this.getArgumentName();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactArgument#getArtifactTypeName()
	 */
	public String getArtifactTypeName() throws IOException
	{
		try
		{
			return m_this.getArtifactTypeName();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactArgument#getRequired()
	 */
	public int getRequired() throws IOException
	{
		try
		{
			// true maps to 1 and false maps to 0.
			return m_this.getRequired() ? 1 : 0;
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactArgument#getValue()
	 */
	public Object getValue() throws IOException
	{
		try
		{
			return m_this.getValue();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.rjcb.IArtifactArgument#setValue(java.lang.Object)
	 */
	public void setValue(Object pi_value) throws IOException
	{
		try
		{
			// The value object is passed to the CDA argument as given, with no conversion on this
			// side.
			m_this.setValue(pi_value);
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

	public Object getDefaultValue() throws IOException
	{
		try
		{
			return m_this.getDefaultValue();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}

	public short getDataType() throws IOException
	{
		try
		{
			// The id is narrowed to a short for the RJCB signature, so an id outside the short
			// range would not arrive unchanged.
			return (short) m_this.getDataTypeId();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
	public int getSemanticDataType() throws IOException
	{
		try
		{
			// Unlike getDataType, this value is returned as an int without narrowing.
			return m_this.getSemanticDataType();
		} catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
	}
}
