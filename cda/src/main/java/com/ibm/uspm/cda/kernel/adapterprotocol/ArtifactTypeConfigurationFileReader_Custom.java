package com.ibm.uspm.cda.kernel.adapterprotocol;

/**
 * Adds nothing to its base class beyond the logging flag.
 */
public class ArtifactTypeConfigurationFileReader_Custom extends ArtifactTypeConfigurationFile
{
    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public ArtifactTypeConfigurationFileReader_Custom(boolean bPrintToLog)
    {
        super(bPrintToLog);
    }

}
