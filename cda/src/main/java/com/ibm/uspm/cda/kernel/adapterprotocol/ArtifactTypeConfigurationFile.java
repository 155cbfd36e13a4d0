/*
 * Names the XML elements and attributes of one artifact type's configuration file and builds its
 * path. Several constants repeat names already declared in ConfigurationFile with equal values, so
 * they hide those with identical strings. Document handling is inherited unchanged.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

public class ArtifactTypeConfigurationFile extends ConfigurationFile
{
    // xml element names
    public final static String XML_CLASS_PROPERTIES             = "Properties";
    public final static String XML_CLASS_PROPERTY_TYPE          = "Type";
    public final static String XML_CLASS_PROPERTY_EMFNAME       = "EMFName";
    /**
     * All three EMF name constants hold the same string, "EMFName", so a lookup cannot tell them
     * apart by value alone.
     */
    public final static String XML_CLASS_RELATIONSHIP_EMFNAME   = "EMFName";
    public final static String XML_CLASS_REGISTERDYNAMIC        = "RegistersDynamicTypes";
    public final static String XML_CLASS_ABSTRACT               = "AbstractClass";
    public final static String XML_CLASS_RELATIONSHIPS          = "Relationships";
    public final static String XML_CLASS_RELATIONSHIP_RELATEDTYPE    = "RelatedArtifactType";
    public final static String XML_CLASS_RELATIONSHIP_CARDINALITY    = "Cardinality";
    public final static String XML_CLASS_RELATIONSHIP_SEMANTICDATATYPE = "SemanticDataType";
    public final static String XML_CLASS_EXTENDS                = "Extends";  // names of base classes


    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public ArtifactTypeConfigurationFile(boolean bPrintToLog)
    {
        super(bPrintToLog);
    }
    
    //-------------------------------------------------------------------------------------
    // getFileName()
    //-------------------------------------------------------------------------------------
    public static String getFileName(String adapterName, String protocolName, String artifactTypeName)
    {
        // The file sits directly in the adapter directory: type T of adapter X on protocol P gives
        // <root>/adapters/PProtocol/XAdapter/T.xml, beside the ArtifactTypeMap and customizations
        // subdirectories.
        return AdapterDirectory.getAdapterDirectory(adapterName, protocolName) + "/" + artifactTypeName + ".xml";
    }
}
