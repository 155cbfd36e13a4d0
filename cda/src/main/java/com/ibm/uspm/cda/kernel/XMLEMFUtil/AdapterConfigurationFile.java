package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.adapterprotocol.AdapterDirectory;

/**
 * Used for reading and writing EMF Adapter data persisted in XML files to/from memory
 */

public class AdapterConfigurationFile extends ConfigurationFile {

    /**
     * Element and attribute names as written to the adapter XML. Readers and writers must use the
     * same strings.
     */
    public static final String XML_ADAPTER_ELEM_DOCUMENT = "Document";
    public static final String XML_ADAPTER_ATTR_CUSTOMIZATIONPACKAGE = "CustomizationPackage";
    public static final String XML_ADAPTER_ATTR_VERSION = "Version";
    public static final String XML_ADAPTER_ATTR_PROTOCOL = "Protocol";
    public static final String XML_ADAPTER_ELEM_EMFPACKAGES = "EMFPackages";

    public static final String XML_EMF_PROTOCOL_NAME = "EMF";

    public AdapterConfigurationFile(boolean bPrintToLog) {
        super(bPrintToLog);
    }

    public static String getDirectoryName() {
        // XML files are stored within <adapter XML directory>/EMFProtocol
        String adapterXMLDirectory = AdapterDirectory.getAdapterXMLDirectory();
        return adapterXMLDirectory + "/" + "EMFProtocol";
    }

    public static String getFileName(String adapterName) {
        // Example: adapter "Foo" gives <adapter XML directory>/EMFProtocol/FooAdapter.xml.
        return getDirectoryName() + "/" + adapterName + "Adapter.xml";
    }

}
