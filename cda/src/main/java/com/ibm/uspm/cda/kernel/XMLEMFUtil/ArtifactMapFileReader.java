package com.ibm.uspm.cda.kernel.XMLEMFUtil;

/**
 * Used for reading and writing EMF Adapter data persisted in XML files to/from memory
 */

public class ArtifactMapFileReader extends ArtifactMapFile {

    /**
     * Adds no behaviour beyond the ArtifactMapFile base.
     */
    public ArtifactMapFileReader(boolean bPrintToLog) {
        super(bPrintToLog);
    }

}
