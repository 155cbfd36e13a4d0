package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifact;
import com.ibm.uspm.cda.client.rjcb.IArtifactIterator;

import java.io.IOException;
import java.util.Iterator;

/**
 * Provides stub for an iterator through a collection of Artifacts.
 */
public class ArtifactIteratorStub implements IArtifactIterator
{
    /**
     * A plain Iterator whose elements Next casts to com.ibm.uspm.cda.client.IArtifact.
     */
    private Iterator m_this;

    /**
     * Constructs an Artifact Iterator.
     *
     *@param artifactIterator Artifact iterator.
     */
    public ArtifactIteratorStub(Iterator artifactIterator)
    {
        m_this = artifactIterator;
    }

    /**
     * Returns the parameter value.
     *
     *@param rjcbInterface Artifact iterator.
     *@return              The Artifact iterator.
     */
    static Iterator paramValue(IArtifactIterator rjcbInterface)
    {
        if (rjcbInterface == null)
        {
            return  null;
        }
        ArtifactIteratorStub stubClassInstance = (ArtifactIteratorStub) rjcbInterface;
        return stubClassInstance.m_this;
    }

    /**
     * Returns the return value.
     *
     *@param cdaInterface   CDA client interface.
     *@return               Artifact iterator interface.
     */
    static IArtifactIterator returnValue(Iterator cdaInterface)
    {
        if (cdaInterface == null)
        {
            return  null;
        }
        else
        {
            return (IArtifactIterator)(new ArtifactIteratorStub(cdaInterface));
        }
    }

    public int HasNext() throws IOException {
        try {
            // The result becomes 1 when more elements remain and 0 otherwise.
            return (m_this.hasNext() ? 1 : 0);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifact Next() throws IOException {
        try {
            // An element of another type fails the cast, and calling past the end raises
            // NoSuchElementException. Both reach the caller as IOException.
            return ArtifactStub.returnValue((com.ibm.uspm.cda.client.IArtifact)m_this.next());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
