/*
 * Wraps a client artifact property so it can be used through the rjcb interface, forwarding each
 * call to the wrapped object. Returned client objects are wrapped by the matching stub's
 * returnValue, and any exception becomes an IOException with the same message. paramValue and
 * returnValue convert between the two interfaces, passing null through unchanged.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import java.io.IOException;

public class ArtifactPropertyStub
	implements com.ibm.uspm.cda.client.rjcb.IArtifactProperty
{
	private com.ibm.uspm.cda.client.IArtifactProperty m_this;
	
	public ArtifactPropertyStub(com.ibm.uspm.cda.client.IArtifactProperty artifactProperty) {
		m_this = artifactProperty; 
	}
	
	/**
	 * The argument must be an ArtifactPropertyStub; any other implementation of the rjcb interface
	 * fails the cast with ClassCastException.
	 */
	static com.ibm.uspm.cda.client.IArtifactProperty paramValue(com.ibm.uspm.cda.client.rjcb.IArtifactProperty rjcbInterface) 
	{
	    if (rjcbInterface == null) return null;
	    com.ibm.uspm.cda.client.rjcb.impl.ArtifactPropertyStub stubClassInstance = (com.ibm.uspm.cda.client.rjcb.impl.ArtifactPropertyStub)rjcbInterface;
	    return stubClassInstance.m_this;
	}

	static com.ibm.uspm.cda.client.rjcb.IArtifactProperty returnValue(com.ibm.uspm.cda.client.IArtifactProperty cdaInterface) 
	{
	    if (cdaInterface == null) return null;
	    return new ArtifactPropertyStub(cdaInterface);
	}

	//--------------------------------------------------------------------------
	// interface IArtifactProperty implementation
	//--------------------------------------------------------------------------
	/**
	 * Return the artifact that this property belongs to
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifact getArtifact() throws IOException {
		try {
			return ArtifactStub.returnValue(m_this.getArtifact());
		} catch (Exception e) {
			// Only the message is kept; the original exception and its stack trace are dropped.
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the property type that this property is based on
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactPropertyType getType() throws IOException {
		try {
			return ArtifactPropertyTypeStub.returnValue(m_this.getType());
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the value of this property
	 */
	public Object getValue() throws IOException {
		try {
			return m_this.getValue();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}
}
