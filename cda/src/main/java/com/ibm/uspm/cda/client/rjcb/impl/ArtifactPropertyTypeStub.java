package com.ibm.uspm.cda.client.rjcb.impl;

import java.io.IOException;

/**
 * Adapter that presents a client.IArtifactPropertyType through the rjcb interface. It is also the
 * unwrapper for property types passed to ArtifactStub.GetPropertyValue.
 */
public class ArtifactPropertyTypeStub
	implements com.ibm.uspm.cda.client.rjcb.IArtifactPropertyType
{
	private com.ibm.uspm.cda.client.IArtifactPropertyType m_this;
	
	public ArtifactPropertyTypeStub(com.ibm.uspm.cda.client.IArtifactPropertyType collection) {
		m_this = collection; 
	}
	
	/**
	 * Null maps to null. Any other IArtifactPropertyType implementation fails the cast.
	 */
	static com.ibm.uspm.cda.client.IArtifactPropertyType paramValue(com.ibm.uspm.cda.client.rjcb.IArtifactPropertyType rjcbInterface) 
	{
	    if (rjcbInterface == null) return null;
	    com.ibm.uspm.cda.client.rjcb.impl.ArtifactPropertyTypeStub stubClassInstance = (com.ibm.uspm.cda.client.rjcb.impl.ArtifactPropertyTypeStub)rjcbInterface;
	    return stubClassInstance.m_this;
	}

	static com.ibm.uspm.cda.client.rjcb.IArtifactPropertyType returnValue(com.ibm.uspm.cda.client.IArtifactPropertyType cdaInterface) 
	{
	    if (cdaInterface == null) return null;
	    return new ArtifactPropertyTypeStub(cdaInterface);
	}

	//--------------------------------------------------------------------------
	// interface IArtifactPropertyType implementation
	//--------------------------------------------------------------------------
	/**
	 * Return the name of this artifact property type
	 */
	public String getName() throws IOException 
	{
		try {
			return m_this.getName();
		} catch (Exception e) {
			// Every getter here turns any exception into an IOException that keeps only the
			// message.
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the type of artifact that this artifact property type is applicable to.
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
	 * Return the datatype that this property type is based on
	 */
	public short getDataType() throws IOException 
	{
		try {
			// The id is narrowed to short, and only its low 16 bits survive. For example, an id of
			// 70000 comes back as 4464.
			return (short)m_this.getDataTypeId();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the semantic datatype that this property type is based on.
	 */
	public int getSemanticDataType() throws IOException 
	{
		try {
			return m_this.getSemanticDataType();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the maximum size of this property type
	 */
	public int getMaxSize() throws IOException 
	{
		try {
			// The wrapped size is narrowed to int by a plain cast, with no range check.
			return (int)m_this.getMaxSize();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * IsDynamicType returns 1 if this property type is dynamic, 0 otherwise.
	 */
	public int IsDynamicType() throws IOException 
	{
		try {
			return (m_this.isDynamicType() ? 1:0);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Returns the key value associated with a property type of a particular artifact type
	 */
	public String getKey() throws IOException 
	{
		try {
			return m_this.getKey();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Returns the property ID of this property type
	 */
	public int getPropertyID() throws IOException 
	{
		try {
			return m_this.getPropertyID();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

}
