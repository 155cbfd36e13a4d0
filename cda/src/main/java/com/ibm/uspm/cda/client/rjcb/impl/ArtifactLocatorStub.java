/*
 * Adapts a CDA client artifact locator to the rjcb IArtifactLocator interface by holding the
 * client locator and forwarding every call to it. Locators, locator types, argument collections
 * and artifacts that the client returns are wrapped in the matching stubs, and incoming rjcb
 * locators and types are unwrapped through paramValue. Each method turns any exception into an
 * IOException with only the message. LocateArtifact also prints the stack trace before wrapping.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifact;
import com.ibm.uspm.cda.client.rjcb.IArtifactArgumentCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifactLocator;
import com.ibm.uspm.cda.client.rjcb.IArtifactLocatorType;
import com.ibm.uspm.cda.client.rjcb.IArtifactLocatorTypeCollection;

import java.io.IOException;

/**
 * Stub for an artifact locator, which specifies the location of an artifact.
 * A locator is resolved by obtaining an artifact object.
 */
public class ArtifactLocatorStub implements IArtifactLocator
{
    /**
     * Client locator that receives every forwarded call; it is set once in the constructor.
     */
    private com.ibm.uspm.cda.client.IArtifactLocator m_this;

    /**
     * Constructs an artifact locator. 
     *
     *@param locator Artifact locator to be constructed.
     */
    public ArtifactLocatorStub(com.ibm.uspm.cda.client.IArtifactLocator locator)
    {
        m_this = locator;
    }

    /**
     * Returns the parameter value. 
     *
     *@param rjcbInterface Artifact locator interface.
     *@return              The Artifact locator interface.
     */
    static com.ibm.uspm.cda.client.IArtifactLocator paramValue(IArtifactLocator rjcbInterface)
    {
        if (rjcbInterface == null)
        {
            return  null;
        }
        // Precondition: a non-null argument must be an ArtifactLocatorStub, as made by
        // returnValue; any other implementation fails with a ClassCastException.
        ArtifactLocatorStub stubClassInstance = (ArtifactLocatorStub) rjcbInterface;
        return stubClassInstance.m_this;
    }

    /**
     * Returns the return value. 
     *
     *@param cdaInterface   CDA artifact locator interface.
     *@return               Artifact locator interface.
     */
    static IArtifactLocator returnValue(com.ibm.uspm.cda.client.IArtifactLocator cdaInterface)
    {
        if (cdaInterface == null)
        {
            return  null;
        }
        else
        {
            // Each call builds a new wrapper, so stubs for the same client locator are distinct
            // objects.
            return (IArtifactLocator)(new ArtifactLocatorStub(cdaInterface));
        }
    }

    public IArtifactLocator CreateRelativeLocator(String relativeArtifactID) throws IOException {
        try {
            // The new relative locator is wrapped in its own stub; a null result from the client
            // stays null.
            return ArtifactLocatorStub.returnValue(m_this.createRelativeLocator(relativeArtifactID));
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactArgumentCollection getArguments() throws IOException {
        try {
            return ArtifactArgumentCollectionStub.returnValue(m_this.getArguments());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public String GetArtifactID(int locatorCategory) throws IOException {
        try {
            // The string returned is whatever the client locator's getArtifactReference gives for
            // the requested locator category.
            return m_this.getArtifactReference(locatorCategory);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactLocatorTypeCollection getAvailableLocatorTypes() throws IOException {
        try {
            return ArtifactLocatorTypeCollectionStub.returnValue(m_this.getAvailableLocatorTypes());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactLocator getContextLocator() throws IOException {
        try {
            return ArtifactLocatorStub.returnValue(m_this.getContextLocator());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactLocatorType getLocatorType() throws IOException {
        try {
            return ArtifactLocatorTypeStub.returnValue(m_this.getLocatorType());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public String GetRelativeArtifactID(IArtifactLocator rjcbContextLocator, int locatorCategory) throws IOException {
        try {
            // The rjcb context locator is unwrapped to the client locator it holds before the
            // call, and a null context is passed on as null.
            return m_this.getRelativeArtifactReference(paramValue(rjcbContextLocator), locatorCategory);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int IsResolved() throws IOException {
        try {
            // true becomes 1 and false becomes 0.
            return m_this.isResolved() ? 1 : 0;
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifact LocateArtifact() throws IOException {
        try {
            return ArtifactStub.returnValue(m_this.locateArtifact());
        }
        catch (Exception e)
        {
            // This is the only method in this class that writes the full stack trace to standard
            // error, so the detail is kept there although the IOException carries just the
            // message.
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
    }

    public void setLocatorType(IArtifactLocatorType rjcbType) throws IOException {
        try {
        
        // The rjcb type must be an ArtifactLocatorTypeStub or null; it is unwrapped to its client
        // type before it is set on the client locator.
        m_this.setLocatorType(ArtifactLocatorTypeStub.paramValue(rjcbType));
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
