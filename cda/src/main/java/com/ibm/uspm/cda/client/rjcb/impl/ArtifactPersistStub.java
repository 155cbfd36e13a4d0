package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactPersist;

import java.io.IOException;

/**
 * Stub for an artifact whose persistence can be controlled by the client.
 */
public class ArtifactPersistStub implements IArtifactPersist
{
    /**
     * The wrapped artifact; refresh and unload requests are forwarded to it.
     */
    private com.ibm.uspm.cda.client.IArtifactPersist m_this;

    /**
     * Constructs an artifact persistence. 
     *
     *@param artifactPersist Artifact to persist.
     */
    public ArtifactPersistStub(com.ibm.uspm.cda.client.IArtifactPersist artifactPersist)
    {
        m_this = artifactPersist;
    }

    /**
     * Returns the parameter value. 
     *
     *@param rjcbInterface Artifact persistence interface.
     *@return              The Artifact persistence interface.
     */
    static com.ibm.uspm.cda.client.IArtifactPersist paramValue(IArtifactPersist rjcbInterface)
    {
        if (rjcbInterface == null)
        {
            return  null;
        }
        // Any other IArtifactPersist implementation makes this cast throw ClassCastException.
        ArtifactPersistStub stubClassInstance = (ArtifactPersistStub) rjcbInterface;
        return stubClassInstance.m_this;
    }

    /**
     * Returns the return value. 
     *
     *@param cdaInterface   CDA artifact persistence interface.
     *@return               Artifact persistence interface.
     */
    static IArtifactPersist returnValue(com.ibm.uspm.cda.client.IArtifactPersist cdaInterface)
    {
        if (cdaInterface == null)
        {
            return  null;
        }
        else
        {
            // A null input stays null; otherwise a fresh wrapper is made per call.
            return (IArtifactPersist)(new ArtifactPersistStub(cdaInterface));
        }
    }

    public int CanRefresh() throws IOException {
        try {
            // The boolean answer is mapped to 1 for true and 0 for false.
            return (m_this.canRefresh() ? 1 : 0);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public void Refresh() throws IOException {
        try {
            m_this.refresh();
        }
        catch (Exception e)
        {
            // A failed refresh reaches the caller as IOException carrying only the original
            // message.
            throw new IOException(e.getMessage());
        }
    }

    public int NeedsRefresh() throws IOException {
        try {
            // This value is already an int, so it is returned as is, without the 1/0 mapping used
            // by CanRefresh and CanUnload.
            return m_this.needsRefresh();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int CanUnload() throws IOException {
        try {
            return (m_this.canUnload() ? 1 : 0);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public void Unload() throws IOException {
        try {
            m_this.unload();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
