package com.ibm.uspm.cda.kernel.adapterprotocol;

/**
 * Names the elements and attribute of an artifact type's customization file and builds its path.
 * Its customization-class attribute has the same string value as
 * ConfigurationFile.XML_CLASS_CUSTOMIZATIONNAME.
 */
public class ArtifactTypeConfigurationFile_Custom extends ConfigurationFile
{
    // xml element names
	public final static String XML_CLASS_CUSTOMPROPERTIES       = "CustomProperties";
	public final static String XML_CLASS_CUSTOMRELATIONSHIPS    = "CustomRelationships";
	
    // xml attribute names
	public final static String XML_ATTR_CUSTOMIZATIONCLASS       = "CustomizationClass";



    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public ArtifactTypeConfigurationFile_Custom(boolean bPrintToLog)
    {
        super(bPrintToLog);
    }

    public static String getFileName(String adapterName, String protocolName, String artifactTypeName)
    {
        String adapterCustomizationDirectory =
            AdapterDirectory.getAdapterCustomizationDirectory(adapterName, protocolName);
            
        // Type T of adapter X on protocol P gives
        // <root>/adapters/PProtocol/XAdapter/customizations/T.xml.
        return (adapterCustomizationDirectory + "/" + artifactTypeName + ".xml");
    }
}
