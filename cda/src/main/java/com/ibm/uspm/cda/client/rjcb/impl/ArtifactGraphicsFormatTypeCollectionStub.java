package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactGraphicsFormatType;
import com.ibm.uspm.cda.client.rjcb.IArtifactGraphicsFormatTypeCollection;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A stub to collection of types of graphics formats that an artifact supports. 
 */
public class ArtifactGraphicsFormatTypeCollectionStub implements IArtifactGraphicsFormatTypeCollection
{
    /**
     * The wrapped collection; every count and lookup call below is forwarded to it.
     */
    private com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection m_this;

    /**
     * Constructs a collection of graphics formats supported by an artifact. 
     *
     *@param graphicsFormatTypeCollection Graphics format type collection.
     */
    public ArtifactGraphicsFormatTypeCollectionStub(com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection graphicsFormatTypeCollection)
    {
        m_this = graphicsFormatTypeCollection;
    }

    /**
     * Returns the parameter value. 
     *
     *@param rjcbInterface Graphics format type collection interface.
     *@return              The graphics format type collection interface.
     */
    static com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection paramValue(IArtifactGraphicsFormatTypeCollection rjcbInterface)
    {
        if (rjcbInterface == null)
        {
            return  null;
        }
        // This cast throws ClassCastException for any implementation other than this stub, so only
        // values from returnValue can be unwrapped.
        ArtifactGraphicsFormatTypeCollectionStub stubClassInstance = (ArtifactGraphicsFormatTypeCollectionStub) rjcbInterface;
        return stubClassInstance.m_this;
    }

    /**
     * Returns the return value. 
     *
     *@param cdaInterface   CDA artifact graphics format type collection interface.
     *@return               Artifact graphics format type collection interface.
     */
    static IArtifactGraphicsFormatTypeCollection returnValue(com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection cdaInterface)
    {
        if (cdaInterface == null)
        {
            return  null;
        }
        else
        {
            // Each call builds a fresh wrapper. A null input gives null rather than an empty stub.
            return (IArtifactGraphicsFormatTypeCollection)(new ArtifactGraphicsFormatTypeCollectionStub(cdaInterface));
        }
    }

    public Enumeration getEnumeration() throws IOException {
        return null;
    }

    public int getCount() throws IOException {
        try {
        m_this.getCount();
        return m_this.getCount();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
        
    }

    public IArtifactGraphicsFormatType getItem(int index) throws IOException {
        try {
            // The index is passed through unchanged, and a lookup failure in the wrapped
            // collection reaches the caller as IOException.
            return ArtifactGraphicsFormatTypeStub.returnValue(m_this.getFormatType(index));
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int getFindFirstIndex(String name) throws IOException {
        try {
            // The index is returned exactly as the wrapped collection reports it, with no
            // translation.
            return m_this.findFirstIndex(name);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int getFindNextIndex(int currentIndex, String name) throws IOException {
        try {
            // currentIndex and name are forwarded unchanged, so the search order is the wrapped
            // collection's.
            return m_this.findNextIndex(currentIndex, name);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
