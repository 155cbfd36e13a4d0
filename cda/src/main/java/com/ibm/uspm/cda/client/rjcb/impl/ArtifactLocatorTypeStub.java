/*
 * Adapts a CDA client artifact locator type to the rjcb IArtifactLocatorType interface by holding
 * the client object and forwarding every call to it. Argument collections and artifact types that
 * come back are wrapped through the matching stubs' returnValue. IsDefault, IsRelative and
 * SupportsLocatorType turn their boolean answers into 1 or 0. Each method turns any exception into
 * an IOException that keeps only the message.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactArgumentCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifactLocatorType;
import com.ibm.uspm.cda.client.rjcb.IArtifactType;

import java.io.IOException;

/**
 * A stub type for an artifact locator.
 */
public class ArtifactLocatorTypeStub implements IArtifactLocatorType
{
    /**
     * Client locator type that receives every forwarded call; it is set once in the constructor.
     */
    private com.ibm.uspm.cda.client.IArtifactLocatorType m_this;

    /**
     * Constructs a stub to an artifact locator.
     *
     *@param locatorType Artifact locator type.
     */
    public ArtifactLocatorTypeStub(com.ibm.uspm.cda.client.IArtifactLocatorType locatorType)
    {
        m_this = locatorType;
    }

    /**
     * Returns the parameter value.
     *
     *@param rjcbInterface Artifact locator type interface.
     *@return              The artifact locator type interface.
     */
    static com.ibm.uspm.cda.client.IArtifactLocatorType paramValue(IArtifactLocatorType rjcbInterface)
    {
        if (rjcbInterface == null)
        {
            return  null;
        }
        // A non-null argument must be an ArtifactLocatorTypeStub, for example one returned by
        // getLocatorType, or the cast throws ClassCastException.
        ArtifactLocatorTypeStub stubClassInstance = (ArtifactLocatorTypeStub) rjcbInterface;
        // The held client object itself is returned, so ArtifactLocatorStub.setLocatorType passes
        // the original type back to the client.
        return stubClassInstance.m_this;
    }

    /**
     * Returns the return value.
     *
     *@param cdaInterface   CDA artifact locator type interface.
     *@return               Artifact locator type interface.
     */
    static IArtifactLocatorType returnValue(com.ibm.uspm.cda.client.IArtifactLocatorType cdaInterface)
    {
        if (cdaInterface == null)
        {
            return  null;
        }
        else
        {
            // A fresh wrapper on every call; null maps to null so callers never get a stub around
            // nothing.
            return (IArtifactLocatorType)(new ArtifactLocatorTypeStub(cdaInterface));
        }
    }

    public String getAdapterName() throws IOException {
        try {
        
        return m_this.getAdapterName();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactArgumentCollection getArguments() throws IOException {
        try {
        
        // The client's argument collection is wrapped through the collection stub's returnValue.
        return ArtifactArgumentCollectionStub.returnValue(m_this.getArguments());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int getLocatorTypeID() throws IOException {
        try {
        
        return m_this.getLocatorTypeID();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public String getName() throws IOException {
        try {
        
        return m_this.getName();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactType getRelativeArtifactType() throws IOException {
        try {
        
        // The related artifact type from the client is wrapped through
        // ArtifactTypeStub.returnValue before it is returned.
        return ArtifactTypeStub.returnValue(m_this.getRelativeArtifactType());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public String getTypeName() throws IOException {
        try {
        
        return m_this.getTypeName();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int IsDefault(int locatorCategory) throws IOException {
        try {
        
        // The category is passed through unchanged; a true answer gives 1 and a false one gives 0.
        return (m_this.isDefault(locatorCategory) ? 1 : 0);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int IsRelative() throws IOException {
        try {
        
        return (m_this.isRelative() ? 1 : 0);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactType LocateArtifactType() throws IOException {
        try {
        
        // The artifact type the client locates is wrapped the same way as in
        // getRelativeArtifactType.
        return ArtifactTypeStub.returnValue(m_this.locateArtifactType());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int SupportsLocatorType(int locatorCategory) throws IOException {
        try {
        
        // The client's boolean for this locator category becomes 1 or 0.
        return (m_this.supportsLocatorType(locatorCategory) ? 1 : 0);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
