package com.ibm.uspm.cda.kernel.adapterprotocol;

/**
 * Adds nothing to its base class, the customization file's names, beyond the logging flag.
 */
public class ArtifactTypeConfigurationFileReader_Custom extends ArtifactTypeConfigurationFile_Custom
{
    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public ArtifactTypeConfigurationFileReader_Custom(boolean bPrintToLog)
    {
        super(bPrintToLog);
    }

}
