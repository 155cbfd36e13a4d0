package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.adapterprotocol.AdapterDirectory;

/**
 * Reads EMF Adapter data persisted in XML files  from memory or writes  such data to memory
 */

public class ArtifactMapFile extends ConfigurationFile {

    public static final String XML_ADAPTER_ELEM_ARTIFACTTYPES = "ArtifactTypes";

    /**
     * These values match the constants of the same names in ArtifactTypeConfigurationFile.
     */
    public static final String XML_CLASS_REGISTERDYNAMIC = "RegistersDynamicTypes";
    public static final String XML_CLASS_ABSTRACT = "AbstractClass";
	public static final String XML_CLASS_EXTENDS = "Extends";

    public ArtifactMapFile(boolean bPrintToLog) {
        super(bPrintToLog);
    }

    public static String getDirectoryName(String adapterName) {
        // XML files are stored within <adapter XML directory>/EMFProtocol/<AdapterName>Adapter/ArtifactTypeMap
        String adapterXMLDirectory = AdapterDirectory.getAdapterXMLDirectory();
        // Example: adapter "Foo" gives <adapter XML
        // directory>/EMFProtocol/FooAdapter/ArtifactTypeMap, which holds ArtifactTypeMap.xml.
        return adapterXMLDirectory + "/" + "EMFProtocol/" + adapterName
                + "Adapter/ArtifactTypeMap";
    }

    public static String getMapFileName(String adapterName) {
        return getDirectoryName(adapterName) + "/" + "ArtifactTypeMap" + ".xml";
    }

}
