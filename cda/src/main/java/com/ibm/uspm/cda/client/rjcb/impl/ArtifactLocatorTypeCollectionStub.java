package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactLocatorType;
import com.ibm.uspm.cda.client.rjcb.IArtifactLocatorTypeCollection;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A collection of types of artifact locators.
 */
public class ArtifactLocatorTypeCollectionStub implements IArtifactLocatorTypeCollection
{
    /**
     * The wrapped collection; count and item lookups are forwarded to it.
     */
    private com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection m_this;

    /**
     * Constructs a collection of locators for an artifact. 
     *
     *@param locatorTypeCollection Artifact locator type collection.
     */
    public ArtifactLocatorTypeCollectionStub(com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection locatorTypeCollection)
    {
        m_this = locatorTypeCollection;
    }

    /**
     * Returns the parameter value. 
     *
     *@param rjcbInterface Artifact locator type collection interface.
     *@return              The Artifact locator type collection interface.
     */
    static com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection paramValue(IArtifactLocatorTypeCollection rjcbInterface)
    {
        if (rjcbInterface == null)
        {
            return  null;
        }
        // Any implementation other than this stub throws ClassCastException here.
        ArtifactLocatorTypeCollectionStub stubClassInstance = (ArtifactLocatorTypeCollectionStub) rjcbInterface;
        return stubClassInstance.m_this;
    }

    /**
     * Returns the return value. 
     *
     *@param cdaInterface   CDA artifact locator type collection interface.
     *@return               Artifact locator type collection interface.
     */
    static IArtifactLocatorTypeCollection returnValue(com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection cdaInterface)
    {
        if (cdaInterface == null)
        {
            return  null;
        }
        else
        {
            // A null input stays null; otherwise a new wrapper is made per call.
            return (IArtifactLocatorTypeCollection)(new ArtifactLocatorTypeCollectionStub(cdaInterface));
        }
    }

    public Enumeration getEnumeration() throws IOException {
        return null;
    }

    public int getCount() throws IOException {
        try {
        
        // The count is read from the wrapped collection on every call; nothing is cached here.
        return m_this.getCount();
        }
        catch (Exception e)
        {
            // Only the message of the original exception is kept.
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactLocatorType getItem(int index) throws IOException {
        try {
        
        // The index goes through unchanged, and each item is wrapped in a new
        // ArtifactLocatorTypeStub.
        return ArtifactLocatorTypeStub.returnValue(m_this.getLocatorType(index));
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
