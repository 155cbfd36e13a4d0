/*
 * Names the XML items of an adapter's artifact type map and builds that file's path. For adapter X
 * on protocol P, getMapFileName gives
 * <root>/adapters/PProtocol/XAdapter/ArtifactTypeMap/ArtifactTypeMap.xml.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

public class ArtifactMapFile extends ConfigurationFile
{
    // xml element names
    public final static String XML_ADAPTER_ELEM_ARTIFACTTYPES   = "ArtifactTypes";
    /**
     * These values match the same-named constants in ArtifactTypeConfigurationFile, so either
     * class can be used to read the attribute.
     */
    public final static String XML_CLASS_REGISTERDYNAMIC        = "RegistersDynamicTypes";
    public final static String XML_CLASS_ABSTRACT               = "AbstractClass";
    public final static String XML_CLASS_EXTENDS                = "Extends";  // names of base classes

    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public ArtifactMapFile(boolean bPrintToLog)
    {
        super(bPrintToLog);
    }
    
    //-------------------------------------------------------------------------------------
    // getMapFileName()
    //-------------------------------------------------------------------------------------
    public static String getMapFileName(String adapterName, String protocolName)
    {
        return AdapterDirectory.getArtifactTypeMapDirectory(adapterName, protocolName) + "/ArtifactTypeMap.xml";
    }
}
