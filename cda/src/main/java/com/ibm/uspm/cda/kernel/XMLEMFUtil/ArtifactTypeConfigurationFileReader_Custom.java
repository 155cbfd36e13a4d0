package com.ibm.uspm.cda.kernel.XMLEMFUtil;

/**
 * Used for reading and writing EMF Adapter data persisted in XML files to/from memory
 * Note, these operations allow customizers to override the normal artifact
 * persisted to the Adapter repository.  Customizers must GUARANTEE they only
 * persist UI specific information (e.g. descriptions) that must be seen by
 * the user (usually when the Adapter is not installed).
 */

public class ArtifactTypeConfigurationFileReader_Custom extends ArtifactTypeConfigurationFile {

    /**
     * Uses the inherited directory and file names unchanged; only the class differs from the plain
     * reader.
     */
    public ArtifactTypeConfigurationFileReader_Custom(boolean bPrintToLog) {
        super(bPrintToLog);
    }

}
