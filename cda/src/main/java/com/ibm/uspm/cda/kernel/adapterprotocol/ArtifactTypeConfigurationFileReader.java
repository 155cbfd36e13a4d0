/*
 * Adds nothing to ArtifactTypeConfigurationFile; the constructor only forwards the logging flag.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

public class ArtifactTypeConfigurationFileReader extends ArtifactTypeConfigurationFile
{
    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public ArtifactTypeConfigurationFileReader(boolean bPrintToLog)
    {
        super(bPrintToLog);
    }
}
