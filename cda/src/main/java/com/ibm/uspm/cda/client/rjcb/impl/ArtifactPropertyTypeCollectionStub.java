package com.ibm.uspm.cda.client.rjcb.impl;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Adapter that presents a collections.IArtifactPropertyTypeCollection through the rjcb interface.
 */
public class ArtifactPropertyTypeCollectionStub
	implements com.ibm.uspm.cda.client.rjcb.IArtifactPropertyTypeCollection
{
	private com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection m_this;
	
	public ArtifactPropertyTypeCollectionStub(com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection collection) {
		m_this = collection; 
	}
	
	/**
	 * Null maps to null. Any implementation other than this stub fails the cast with
	 * ClassCastException.
	 */
	static com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection paramValue(com.ibm.uspm.cda.client.rjcb.IArtifactPropertyTypeCollection rjcbInterface) 
	{
	    if (rjcbInterface == null) return null;
	    com.ibm.uspm.cda.client.rjcb.impl.ArtifactPropertyTypeCollectionStub stubClassInstance = (com.ibm.uspm.cda.client.rjcb.impl.ArtifactPropertyTypeCollectionStub)rjcbInterface;
	    return stubClassInstance.m_this;
	}

	/**
	 * A null collection is returned as null rather than wrapped.
	 */
	static com.ibm.uspm.cda.client.rjcb.IArtifactPropertyTypeCollection returnValue(com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection cdaInterface) 
	{
	    if (cdaInterface == null) return null;
	    return new ArtifactPropertyTypeCollectionStub(cdaInterface);
	}

	//--------------------------------------------------------------------------
	// interface IArtifactPropertyTypeCollection implementation
	//--------------------------------------------------------------------------
	/**
	* Get a Java Enumeration for walking through the collection
	*/
	public Enumeration getEnumeration() throws IOException 
	{
		return null;
	}

	/**
	 * Returns the count of property types in the collection
	 */
	public int getCount() throws IOException 
	{
		try {
			return m_this.getCount();
		} catch (Exception e) {
			// Failures become IOException with only the original message kept.
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Returns the property type at 'index' in the collection.
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactPropertyType getItem(int index) throws IOException 
	{
		try {
			return ArtifactPropertyTypeStub.returnValue(m_this.getPropertyType(index));
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Returns the property type for a given key value, or null if it cannot be looked up.
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactPropertyType getGetObject(String key) throws IOException 
	{
		try {
			// The cast sits inside the try. So a result that is not an IArtifactPropertyType also
			// ends as null, the same as a failed lookup.
			return ArtifactPropertyTypeStub.returnValue((com.ibm.uspm.cda.client.IArtifactPropertyType)m_this.getObject(key));
		} catch (Exception e) {
			return null;
		}
	}
}
