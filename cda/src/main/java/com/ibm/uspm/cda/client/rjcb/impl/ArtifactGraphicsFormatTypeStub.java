package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactGraphicsFormatType;

import java.io.IOException;

/**
 * A stub to contain the settings for a graphics format supported by a artifact.
 */
public class ArtifactGraphicsFormatTypeStub implements IArtifactGraphicsFormatType
{
    /**
     * The wrapped format type; the three getters below read straight from it, and nothing is
     * cached.
     */
    private com.ibm.uspm.cda.client.IArtifactGraphicsFormatType m_this;

    /**
     * Constructs an artifacts stub. 
     *
     *@param artifactGraphicsFormatType Artifact's graphic format type.
     */
    public ArtifactGraphicsFormatTypeStub(com.ibm.uspm.cda.client.IArtifactGraphicsFormatType artifactGraphicsFormatType)
    {
        m_this = artifactGraphicsFormatType;
    }

    /**
     * Returns the parameter value. 
     *
     *@param rjcbInterface Graphics format type interface.
     *@return              The graphics format type interface.
     */
    static com.ibm.uspm.cda.client.IArtifactGraphicsFormatType paramValue(IArtifactGraphicsFormatType rjcbInterface)
    {
        if (rjcbInterface == null)
        {
            return  null;
        }
        // Any other IArtifactGraphicsFormatType implementation makes this cast throw
        // ClassCastException.
        ArtifactGraphicsFormatTypeStub stubClassInstance = (ArtifactGraphicsFormatTypeStub) rjcbInterface;
        return stubClassInstance.m_this;
    }

    /**
     * Returns the return value. 
     *
     *@param cdaInterface   CDA graphics format type interface.
     *@return               Artifact graphics format type interface.
     */
    static IArtifactGraphicsFormatType returnValue(com.ibm.uspm.cda.client.IArtifactGraphicsFormatType cdaInterface)
    {
        if (cdaInterface == null)
        {
            return  null;
        }
        else
        {
            // A new wrapper is made per call, so two results for the same format type are distinct
            // objects.
            return (IArtifactGraphicsFormatType)(new ArtifactGraphicsFormatTypeStub(cdaInterface));
        }
    }

    public String getName() throws IOException {
        try {
        
        return m_this.getName();
        }
        catch (Exception e)
        {
            // The exception class and cause are not kept, only the message text, which may be
            // null.
            throw new IOException(e.getMessage());
        }
    }

    public String getDescription() throws IOException {
        try {
        
        return m_this.getDescription();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public String getFormat() throws IOException {
        try {
        
        return m_this.getFormat();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
