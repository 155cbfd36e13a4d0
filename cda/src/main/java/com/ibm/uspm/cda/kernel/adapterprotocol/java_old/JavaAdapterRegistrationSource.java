/*
 * Scans the adapter XML directory for files whose names end in .xml in any letter case, parses
 * each one, and reads adapter settings from the attributes of the adapter element found under the
 * Document node. registerAdapters lists the directory and hands each file to processXML in the
 * order listFiles returns them. processXML builds a JavaAdapter only when the Protocol attribute
 * matches "Java" ignoring case, and gives it a JavaArtifactTypeRegistrationSource built from the
 * children of each ArtifactTypes element. A parse or construction exception for one file
 * propagates out of registerAdapters, so the files after it are not processed.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.adapterprotocol.AdapterDirectory;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAdapterRegistrationSource;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;

import java.io.File;
import java.io.FileFilter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Registers Java adapters described by the XML files found in the adapter XML directory.
 * Each file holds a Document node whose first element child describes one adapter;
 * only adapters whose Protocol attribute is "Java" are registered.
 */
public class JavaAdapterRegistrationSource implements IAdapterRegistrationSource {
	
    /**
     * Compared against upper-cased file names, so it must stay upper case; for example,
     * adapter.xml becomes ADAPTER.XML and matches, while adapter.xml.bak does not.
     */
    public static final String XML_EXTENSION = ".XML";
    
    /**
     * Attribute and element names for the adapter XML; processXML reads Protocol, Class,
     * DefaultAdapterPackage, DefaultProductPackage, RegisterAllClasses and Version as attributes,
     * uses Document to find the adapter node, and compares ArtifactTypes and Alias against child
     * element names.
     */
    public static final String XML_PROTOCOL_NAME                   = "Protocol";
    /**
     * Matched with equalsIgnoreCase against the Protocol attribute, so "java" or "JAVA" also
     * selects a JavaAdapter.
     */
    public static final String XML_JAVA_PROTOCOL_NAME              = "Java";
    public static final String XML_CLASS_NAME                      = "Class";
    public static final String XML_DEFAULTADAPTERPACKAGE_NAME      = "DefaultAdapterPackage";
    public static final String XML_DEFAULTPRODUCTPACKAGE_NAME      = "DefaultProductPackage";
    public static final String XML_DEFAULTDISPLAYNAME_NAME         = "DefaultDisplayName";
    public static final String XML_DEFAULTIMMUTABLEID_NAME         = "DefaultImmutableID";
    public static final String XML_ALIAS_NAME                      = "Alias";
    public static final String XML_TYPE_NAME                       = "Type";
    public static final String XML_VERSION_NAME                    = "Version";
    public static final String XML_SUPERCLASS_NAME                 = "SuperClass";
    public static final String XML_ABSTRACTCLASS_NAME              = "AbstractClass";
    public static final String XML_DEFAULT_NAME                    = "Default";
    public static final String XML_KEY_NAME                        = "Key";
    public static final String XML_REQUIRED_NAME                   = "Required";
    public static final String XML_PROPERTIES_NAME                 = "Properties";
    public static final String XML_METHOD_NAME                     = "MethodName";
    public static final String XML_RELATIONSHIPS_NAME              = "Relationships";
    public static final String XML_ARGUMENTS_NAME                  = "Arguments";
    public static final String XML_CARDINALITY_NAME                = "Cardinality";
    public static final String XML_ARGUMENTID_NAME                 = "argumentID";
    public static final String XML_CATEGORY_NAME                   = "Category";
    public static final String XML_RELATIVETYPE_NAME               = "RelativeType";
    public static final String XML_ISDISPLAYNAME_NAME              = "isDisplayName";
    public static final String XML_ISDIRECTPROP_NAME               = "isDirectProperty";
    public static final String XML_ISDIRECTREL_NAME                = "isDirectRelationship";
    public static final String XML_ISPROP_NAME                     = "isProperty";
    public static final String XML_ISFILTERED                      = "isFiltered";
    public static final String XML_DOCUMENT_NAME                   = "Document";
    public static final String XML_SEMANTICDATATYPE_NAME           = "SemanticDataType";
    public static final String XML_PRODUCTCLASS_NAME               = "ProductClass";
    public static final String XML_LOCATORS_NAME                   = "Locators";
    public static final String XML_ARTIFACTTYPES_NAME              = "ArtifactTypes";
    public static final String XML_ROTKEYS_NAME                    = "ROTKeys";
    public static final String XML_IMMUTABLEID_NAME                = "ImmutableID";
    public static final String XML_REGISTERDYNAMICTYPES_NAME       = "RegistersDynamicTypes";
    public static final String XML_REGISTERALLPRODUCT_NAME         = "RegisterAllProduct";
    /**
     * This attribute, not RegisterAllProduct, is the one processXML reads for the
     * register-all-product-classes flag, with false when absent.
     */
    public static final String XML_REGISTERALLCLASSES_NAME         = "RegisterAllClasses";
    public static final String XML_RELATEDARTIFACTTYPE_NAME        = "RelatedArtifactType";

    /**
     * Trace header naming this class.
     */
    public static final String TRACE_HEADER = "JavaAdapterRegistrationSource";

    /* (non-Javadoc)
     * @see com.ibm.uspm.cda.kernel.adapterprotocol.IAdapterRegistrationSource#registerAdapters(com.ibm.uspm.cda.kernel.Session)
     */
    public void registerAdapters(Session session) throws Exception {
    	// With no directory configured there is nothing to scan, so registration returns without
    	// doing anything.
    	String adapterXMLDirectory = AdapterDirectory.getAdapterXMLDirectory();
        if (adapterXMLDirectory == null) { return; }

        File xmlDirectory = new File(adapterXMLDirectory);
        
        FileFilter xmlFilter = new FileFilter(){
		      // Return true if this file is to be included in the list; false if it is to be
		      // rejected.
		        public boolean accept(java.io.File file)
		        {
		        	return file.getName().toUpperCase().endsWith(XML_EXTENSION);
		        }
        };
        
        // listFiles returns null when the path is not a directory or cannot be read, and that case
        // is treated like an empty directory.
        File[] xmlFiles = xmlDirectory.listFiles(xmlFilter);
        if (xmlFiles == null) { return; }

        // Each file is parsed and registered before the next; an exception from one file ends the
        // loop.
        for (int i = 0; i < xmlFiles.length; i++ )
        {
            processXML(xmlFiles[i], session);
        }
    }
    
   /**
    * Builds the document tree and creates the adapter it describes for the session. 
    * 
    * @param xmlFile
    *        The file that contains all XML for the adapter's registration information.
    * @param session
    *        The session to add the adapter to.
    */
    private void processXML(File xmlFile, Session session) throws Exception {
        // A new factory is built for each file, so the entity settings below apply to every parse.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // The builder is created only after both features are set, because a builder takes the
        // factory's configuration at the time it is created.
        DocumentBuilder db = dbf.newDocumentBuilder();
        JavaArtifactTypeRegistrationSource artifactTypeRegistrationSource = null;

        // Malformed XML or an unreadable file throws here, and the exception propagates to
        // registerAdapters.
        Document adapterXMLDocument = db.parse(xmlFile);
        Node documentNode = XMLUtilities.findFirstChildNode(adapterXMLDocument, XML_DOCUMENT_NAME, 1);
        // The adapter node is looked up among the Document node's children by node type
        // ELEMENT_NODE, so whitespace text nodes before it do not count.
        Node adapterNode = XMLUtilities.findFirstChildNodeOfType(documentNode,
        	Node.ELEMENT_NODE);

        NamedNodeMap attributes = adapterNode.getAttributes();

        // The third argument is the value used when the attribute is absent; a null protocol fails
        // the equalsIgnoreCase test below, so a file without Protocol registers nothing.
        String protocol = XMLUtilities.getXMLStringValue(attributes, XML_PROTOCOL_NAME, null);
        String adapterInstanceClassName = 
        	XMLUtilities.getXMLStringValue(attributes, XML_CLASS_NAME, null);
		String defaultAdapterPackage = 
			XMLUtilities.getXMLStringValue(attributes, XML_DEFAULTADAPTERPACKAGE_NAME, null);
		String defaultProductPackage = 
			XMLUtilities.getXMLStringValue(attributes, XML_DEFAULTPRODUCTPACKAGE_NAME, null);
 
        // RegisterAllClasses defaults to false when the attribute is missing.
        boolean bRegisterAllProductClasses = XMLUtilities.getXMLBooleanValue(attributes, XML_REGISTERALLCLASSES_NAME, false);
        
        // The element's tag name, not an attribute, becomes the adapter's display name; for
        // example, an element written as MyAdapter with Protocol="Java" yields the name MyAdapter.
        String adapterName = adapterNode.getNodeName();
        String version = XMLUtilities.getXMLStringValue(attributes, XML_VERSION_NAME, null);
    
        // Files whose protocol is anything else fall through and are left alone by this source.
        if (XML_JAVA_PROTOCOL_NAME.equalsIgnoreCase(protocol))
        {
            // The class name is passed as written; JavaAdapter prefixes the default adapter
            // package later when the name contains no dot, for example Instance becomes the
            // package name plus ".Instance".
            Adapter newAdapter = new JavaAdapter(session, adapterName, version,
            	adapterInstanceClassName, defaultAdapterPackage, defaultProductPackage,
            	bRegisterAllProductClasses);
            	
            NodeList childNodes = adapterNode.getChildNodes();
            int count = childNodes.getLength();
            Node currentNode;
            
            // Only element children are examined, so whitespace text and comment nodes between
            // elements are skipped.
            for(int i = 0; i < count; i++)
            {
                currentNode = childNodes.item(i);
                if (currentNode.getNodeType() == Node.ELEMENT_NODE)
                {
                    // The child name is compared exactly, so letter case must match ArtifactTypes.
                    if(XML_ARTIFACTTYPES_NAME.equals(currentNode.getNodeName()))
                    {
                        NodeList artifactTypeXMLNodes = currentNode.getChildNodes();
                        // With several ArtifactTypes elements, a new source is built and set once
                        // for each, in document order.
                        artifactTypeRegistrationSource = new JavaArtifactTypeRegistrationSource(artifactTypeXMLNodes);
                        newAdapter.setArtifactTypeRegistrationSource(
                                      artifactTypeRegistrationSource);
                    }
                    else if (currentNode.getNodeName() == XML_ALIAS_NAME)
                    {
                    }
                }
            }
            
            return;
   		}
    }
}
