package com.ibm.uspm.cda.kernel.XMLEMFUtil;

/**
 * Locates per-artifact-type customization files, kept in a "customizations" subdirectory under the
 * artifact type directory of the adapter.
 */
public class ArtifactTypeConfigurationFile_Custom extends ConfigurationFile
{
	//////////////////////////////////////////////////////////////////
	// Constants
	//////////////////////////////////////////////////////////////////

	// Constants to add to the class XML element in the
	// <ArtifactType> element
	public static final String	XML_CLASS_CUSTOMPROPERTIES = "CustomProperties";
	public static final String	XML_CLASS_CUSTOMRELATIONSHIPS = "CustomRelationships";

	// Constants to add to the property element in the
	// <CustomProperties> <CustomRelationship> elements
	public static final String	XML_ATTR_CUSTOMIZATIONCLASS = "CustomizationClass";

	//////////////////////////////////////////////////////////////////
	// Constructor
	//////////////////////////////////////////////////////////////////
	public ArtifactTypeConfigurationFile_Custom(boolean bPrintToLog)
	{
		super(bPrintToLog);
	}

	//////////////////////////////////////////////////////////////////
	// Public methods
	//////////////////////////////////////////////////////////////////

	static public String getDirectoryName(String adapterName)
	{
		return ArtifactTypeConfigurationFile.getDirectoryName(adapterName) + "/customizations";
	}

	/**
	 * Example: adapter "RSA" and type "Class" give the RSA artifact type directory followed by
	 * "/customizations/Class.xml". The type name is used as given.
	 */
	static public String getFileName(String adapterName, String artifactTypeName)
	{
		return getDirectoryName(adapterName) + "/" + artifactTypeName + ".xml";
	}
}
