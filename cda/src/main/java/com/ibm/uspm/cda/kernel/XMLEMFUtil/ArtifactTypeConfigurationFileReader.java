package com.ibm.uspm.cda.kernel.XMLEMFUtil;

/**
 * Used for reading and writing EMF Adapter data persisted in XML files to/from memory
 */

public class ArtifactTypeConfigurationFileReader extends ArtifactTypeConfigurationFile {

    /**
     * Adds no behaviour beyond the ArtifactTypeConfigurationFile base.
     */
    public ArtifactTypeConfigurationFileReader(boolean bPrintToLog) {
        super(bPrintToLog);
    }

}
