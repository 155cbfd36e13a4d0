package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.adapterprotocol.AdapterDirectory;

/**
 * Reads EMF Adapter data persisted in XML files  from memory or writes  such data to memory
 */

public class ArtifactTypeConfigurationFile extends ConfigurationFile {

    public static final String XML_CLASS_PROPERTIES = "Properties";
        /**
         * Properties and relationships both use "EMFName" as the key. They sit under different
         * parents, Properties and Relationships, so lookups do not collide.
         */
        public static final String XML_CLASS_PROPERTY_TYPE = "Type";    //EMF Type that corresponds to this property(attribute)
        public static final String XML_CLASS_PROPERTY_EMFNAME = "EMFName";    //EMF actual name of the property

    public static final String XML_CLASS_RELATIONSHIP_EMFNAME = "EMFName";    //EMF actual name of the relationship

    public static final String XML_CLASS_REGISTERDYNAMIC = "RegistersDynamicTypes";
    public static final String XML_CLASS_ABSTRACT = "AbstractClass";

    public static final String XML_CLASS_RELATIONSHIPS = "Relationships";
        public static final String XML_CLASS_RELATIONSHIP_RELATEDTYPE = "RelatedArtifactType";	//Related Artifact Type Name
        public static final String XML_CLASS_RELATIONSHIP_CARDINALITY = "Cardinality";	//Relationship Kind
    // Semantic associated to the artifact type
    public static final String XML_CLASS_RELATIONSHIP_SEMANTICDATATYPE = "SemanticDataType";

    public static final String XML_CLASS_EXTENDS = "Extends";

    public ArtifactTypeConfigurationFile(boolean bPrintToLog) {
        super(bPrintToLog);
    }

    public static String getDirectoryName(String adapterName) {
        // XML files are stored within <adapter XML directory>/EMFProtocol/<AdapterName>Adapter
        String adapterXMLDirectory = AdapterDirectory.getAdapterXMLDirectory();
        // Example: adapter "Foo" and type "Order" give <adapter XML
        // directory>/EMFProtocol/FooAdapter/Order.xml. That file sits next to the ArtifactTypeMap
        // directory.
        return adapterXMLDirectory + "/" + "EMFProtocol/" + adapterName
                + "Adapter";
    }

    public static String getFileName(String adapterName, String artifactTypeName) {
        return getDirectoryName(adapterName) + "/" + artifactTypeName + ".xml";
    }

}
