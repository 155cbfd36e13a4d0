package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.utilities.CDADirectory;

public class AdapterDirectory {
    public static final String TRACE_HEADER = "AdapterDirectory";

    private static String adapterPropertyName = "CDA_ADAPTER_DIR";

    /**
     * Every path below is built from the CDA root with "/" separators, e.g. <root>/adapters.
     */
    public static String getAdapterXMLDirectory()
    {
        // this is the location where adapter configuration xml files exists
        String cdaDirectoryPath = CDADirectory.getCDARootDirectory();
        return (cdaDirectoryPath + "/adapters");
    }

    /**.
     * create absolute path to protocol directory
	 * @param protocolName
	 * @return
	 */
    public static String getAdapterProtocolDirectory(String protocolName)
    {
        String adapterXMLDirectory = getAdapterXMLDirectory();
        // e.g. protocol EMF gives <root>/adapters/EMFProtocol.
        return (adapterXMLDirectory + "/" + protocolName + "Protocol");
    }

    /**.
     * create absolute path to adapter jar file
     * @param adapterName - name of adapter
     * @param protocolName
     * @return
     */
    public static String getAdapterJarFileName(String adapterName, String protocolName)
    {
        // The jar sits beside the adapter directory: Foo under EMF gives
        // .../EMFProtocol/FooAdapter.jar.
        return (AdapterDirectory.getAdapterProtocolDirectory(protocolName) + "/" + adapterName + "Adapter.jar");
    }

    
    /**.
     * create absolute path to adapter directory
     * @param adapterName - name of adapter
     * @param protocolName
     * @return
     */
    public static String getAdapterDirectory(String adapterName, String protocolName) {
        String protocolDirectory = getAdapterProtocolDirectory(protocolName);
        return (protocolDirectory + "/" + adapterName + "Adapter");
    }

    /**
     * Same as the two-string form, using the adapter's own name and protocol name.
     */
    public static String getAdapterDirectory(XMLAdapter_Base adapter) {
        return getAdapterDirectory(adapter.getName(), adapter.getProtocolName());
    }

    public static String getArtifactTypeMapDirectory(String adapterName, String protocolName) {
        String adapterDirectory = getAdapterDirectory(adapterName, protocolName);
        return (adapterDirectory + "/ArtifactTypeMap");
    }
    
    /**.
     * create absolute path to adapter customization directory
     * @param adapterName - name of adapter
     * @param protocolName - name of protocol
     * @return
     */
    public static String getAdapterCustomizationDirectory(
    	String adapterName,
    	String protocolName)
    {
        String adapterDirectory = getAdapterDirectory(adapterName, protocolName);
        // e.g. Foo under EMF gives .../EMFProtocol/FooAdapter/customizations.
        return (adapterDirectory + "/customizations");
    }
}
