/*
 * Adds nothing to ArtifactMapFile; the constructor only forwards the logging flag.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

public class ArtifactMapFileReader extends ArtifactMapFile
{
    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public ArtifactMapFileReader(boolean bPrintToLog)
    {
        super(bPrintToLog);
    }
}
