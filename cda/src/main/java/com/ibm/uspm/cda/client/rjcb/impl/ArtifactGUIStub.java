package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactGUI;

import java.io.IOException;

/*
 * Stub for the ArtifactGUI.
 * 
 */
public class ArtifactGUIStub implements IArtifactGUI
{
    private com.ibm.uspm.cda.client.IArtifactGUI m_this;

    /**
     * Constructs the ArtifactGUI stub. 
     *
     *@param artifactGUI Artifact GUI.
     */
    public ArtifactGUIStub(com.ibm.uspm.cda.client.IArtifactGUI artifactGUI)
    {
        m_this = artifactGUI;
    }

    /**
     * Returns the ArtifactGUI. 
     *
     *@param rjcbInterface  The ArtifactGUI interface.
     *@return               The ArtifactGUI interface.
     */
    static com.ibm.uspm.cda.client.IArtifactGUI paramValue(IArtifactGUI rjcbInterface)
    {
        if (rjcbInterface == null)
        {
            return  null;
        }
        // Only ArtifactGUIStub instances can be unwrapped; any other IArtifactGUI implementation
        // throws ClassCastException here.
        ArtifactGUIStub stubClassInstance = (ArtifactGUIStub) rjcbInterface;
        return stubClassInstance.m_this;
    }

    /**
     * Returns the ArtifactGUI interface. 
     *
     *@param cdaInterface   The cda client interface.
     *@return               The ArtifactGUI interface.     
     */
    static IArtifactGUI returnValue(com.ibm.uspm.cda.client.IArtifactGUI cdaInterface)
    {
        if (cdaInterface == null)
        {
            return  null;
        }
        else
        {
            // A null interface stays null rather than being wrapped in a stub.
            return (IArtifactGUI)(new ArtifactGUIStub(cdaInterface));
        }
    }

    /**
     * Determines whether the GUI can be displayed. 
     *
     *@return returns 0 if false and 1 if true
     */
    public int CanShow() throws IOException {
        try {
            return (m_this.canShow() ? 1 : 0);
        }
        catch (Exception e)
        {
            // Only the message survives; the exception type and cause are lost.
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Presents the GUI to the user.
     *
     *@throws IOException If an error occurs.
     */
    public void Show() throws IOException {
        try {
          // Any exception from showing the GUI, checked or unchecked, is rethrown as IOException.
          m_this.show();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
