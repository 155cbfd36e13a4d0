/*
 * Holds the element and attribute names used in an adapter's configuration XML and builds that
 * file's path from the adapter and protocol names. Parsing, editing and saving the document are
 * inherited from ConfigurationFile.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

public class AdapterConfigurationFile extends ConfigurationFile
{
    // xml element names
	public final static String XML_ADAPTER_ELEM_DOCUMENT        = "Document";
	public final static String XML_ADAPTER_ATTR_CUSTOMIZATIONPACKAGE  = "CustomizationPackage";
	public final static String XML_ADAPTER_ATTR_VERSION         = "Version";
	public final static String XML_ADAPTER_ATTR_PROTOCOL        = "Protocol";
    public final static String XML_ADAPTER_ELEM_EMFPACKAGES     = "EMFPackages";
    /**
     * Passed as protocolName, "EMF" gives the path <root>/adapters/EMFProtocol/XAdapter.xml for
     * adapter X in getAdapterConfigFileName.
     */
    public final static String XML_EMF_PROTOCOL_NAME            = "EMF";


    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public AdapterConfigurationFile(boolean bPrintToLog)
    {
        // The flag only decides whether printToLog writes messages to standard output.
        super(bPrintToLog);
    }
    
    //-------------------------------------------------------------------------------------
    // getAdapterConfigFileName()
    //-------------------------------------------------------------------------------------
    public static String getAdapterConfigFileName(String adapterName, String protocolName)
    {
        // construct the path to the adapter config xml file
        return (AdapterDirectory.getAdapterProtocolDirectory(protocolName) + "/" + adapterName + "Adapter.xml");
    }
}
