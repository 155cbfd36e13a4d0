package com.ibm.uspm.cda.kernel.XMLEMFUtil;

/**
 * Used for reading and writing EMF Adapter data persisted in XML files to/from memory
 * Note, these operations allow customizers to override the normal artifact
 * persisted to the Adapter repository.  Customizers must GUARANTEE they only
 * persist UI specific information (e.g. descriptions) that must be seen by
 * the user (usually when the Adapter is not installed).
 */

public class ArtifactTypeConfigurationFileReader_Custom extends ArtifactTypeConfigurationFile_Custom {

    /**
     * Uses the customization directory and file names and the custom element and attribute names
     * of ArtifactTypeConfigurationFile_Custom.
     */
    public ArtifactTypeConfigurationFileReader_Custom(boolean bPrintToLog) {
        super(bPrintToLog);
    }

}
