/*
 * Adds no behaviour to AdapterConfigurationFile; the constructor only forwards the logging flag,
 * so reading relies on the inherited openForReading.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

public class AdapterConfigurationFileReader extends AdapterConfigurationFile
{
    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public AdapterConfigurationFileReader(boolean bPrintToLog)
    {
        super(bPrintToLog);
    }
}
