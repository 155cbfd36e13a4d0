package com.ibm.uspm.cda.client;

/**
 * Pass one of these to IArtifact.renderToFile or renderToFileEx. getName declares no exception.
 */
public interface IArtifactGraphicsFormatType {

    /** The name of the artifact graphics format type */
    public String getName();
    /** The description of the artifact graphics format type */
    public String getDescription() throws Exception;
    /** The format of the artifact graphics format type */
    public String getFormat() throws Exception;
}
