/*
 * Finds adapter definitions in the adapter XML directory and builds a JavaAdapter for each file
 * that uses the Java protocol. registerAdapters lists the files and passes each one to processXML
 * in turn. processXML parses the file into a DOM, reads the adapter's settings from the attributes
 * of the first element under the Document element, and attaches a
 * JavaArtifactTypeRegistrationSource built from an ArtifactTypes child. The XML_ constants hold
 * the element and attribute names in the adapter XML format.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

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

public class JavaAdapterRegistrationSource implements IAdapterRegistrationSource 
{
	public static final String TRACE_HEADER = "JavaAdapterRegistrationSource";
	public static final String XML_ALIAS_NAME = "Alias";
	public static final String XML_ARGUMENTID_NAME = "argumentID";
	public static final String XML_SEMANTICDATATYPE_NAME = "SemanticDataType";
	public static final String XML_ARGUMENTS_NAME = "Arguments";
	public static final String XML_ARTIFACTTYPES_NAME = "ArtifactTypes";
	public static final String XML_CARDINALITY_NAME = "Cardinality";
	public static final String XML_CATEGORY_NAME = "Category";
	public static final String XML_CLASS_NAME = "Class";
	public static final String XML_DEFAULT_NAME = "Default";
	public static final String XML_DEFAULTADAPTERPACKAGE_NAME = "DefaultAdapterPackage";
	
	public static final String XML_DEFAULTIMMUTABLEID_NAME = "DefaultImmutableID";
	public static final String XML_DEFAULTDISPLAYNAME_NAME = "DefaultDisplayName";
	public static final String XML_DEFAULTPRODUCTPACKAGE_NAME = "DefaultProductPackage";
	public static final String XML_IMMUTABLEID_NAME = "ImmutableID";
	public static final String XML_KEY_NAME = "Key";
	public static final String XML_LOCATORS_NAME = "Locators";
	public static final String XML_METHOD_NAME = "MethodName";
	public static final String XML_PROPERTIES_NAME = "Properties";
	public static final String XML_PROTOCOL_NAME = "Protocol";
	public static final String XML_JAVA_PROTOCOL_NAME = "Java";
	public static final String XML_REGISTERDYNAMICTYPES_NAME = "RegistersDynamicTypes";
	public static final String XML_REGISTERALLCLASSES_NAME = "RegisterAllClasses";
	public static final String XML_RELATIONSHIPS_NAME = "Relationships";
	public static final String XML_REQUIRED_NAME = "Required";
	public static final String XML_ROTKEYS_NAME = "ROTKeys";
	public static final String XML_TYPE_NAME = "Type";
	public static final String XML_RELATIVETYPE_NAME = "RelativeType";
	public static final String XML_ISPROP_NAME = "isProperty";
	public static final String XML_ISDIRECTPROP_NAME = "isDirectProperty";
	public static final String XML_RELATEDARTIFACTTYPE_NAME = "RelatedArtifactType";
	public static final String XML_VERSION_NAME = "Version";
	public static final String XML_ISDIRECTREL_NAME = "isDirectRelationship";
	public static final String XML_ISDISPLAYNAME_NAME = "isDisplayName";
	public static final String XML_PRODUCTCLASS_NAME = "ProductClass";
	public static final String XML_DOCUMENT_NAME = "Document";
	public static final String XML_ABSTRACTCLASS_NAME = "AbstractClass";
	public static final String XML_SUPERCLASS_NAME = "SuperClass";
	public static final String XML_REGISTERALLPRODUCT_NAME = "RegisterAllProduct";
	public static final String XML_ISFILTERED = "isFiltered";
	
	/**
	 * accept upper-cases each file name before comparing, so this suffix must stay upper case; for
	 * example "a.xml" becomes "A.XML" and matches.
	 */
	public static final String XML_EXTENSION = ".XML"; //Must be all uppercase
	
	
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.IAdapterRegistrationSource#registerAdapters(com.ibm.uspm.cda.kernel.Session)
	 */
	public void registerAdapters(Session session) throws Exception 
	{ 
		//Process every file with the XML extension in the adapter XML directory.
		
		String adapterXMLDirectory = AdapterDirectory.getAdapterXMLDirectory();
		
		// When no adapter XML directory is configured there is nothing to scan, so no adapters are
		// registered.
		if(adapterXMLDirectory == null) return;
		
		File xmlDirectory = new File(adapterXMLDirectory);
		
		
		// Only the name is checked, so a directory whose name ends in .xml would also be passed to
		// processXML.
		FileFilter xmlFilter = new FileFilter()
		{
			public boolean accept(File file)
			{
				return file.getName().toUpperCase().endsWith(XML_EXTENSION);
			}
		};

		// File.listFiles returns null when the path is not a directory or cannot be read.
		File [] xmlFiles = xmlDirectory.listFiles(xmlFilter);
		
		if(xmlFiles == null) return;

		for(int i = 0; i < xmlFiles.length; i ++)
		{
			// An exception from any file propagates out of this loop, so the remaining files are
			// not processed.
			processXML(xmlFiles[i], session);
		}
		
		
	}

	private void processXML(File xmlFile, Session session) throws Exception 
	{
		Adapter newAdapter;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities or external DTDs
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder db = dbf.newDocumentBuilder();

		JavaArtifactTypeRegistrationSource artifactTypeRegistrationSource = null;
	
	    // Parse errors and I/O failures propagate to registerAdapters unchanged.
	    Document adapterXMLDocument = db.parse(xmlFile);
	    
	    Node documentNode = XMLUtilities.findFirstChildNode(adapterXMLDocument, XML_DOCUMENT_NAME, Node.ELEMENT_NODE);
	    
	    // The adapter element is the first element child of Document, and its tag name becomes the
	    // adapter's display name.
	    Node adapterNode = XMLUtilities.findFirstChildNodeOfType(documentNode, Node.ELEMENT_NODE);
	    
	    NamedNodeMap attributes = adapterNode.getAttributes();
	    
	    // Missing string attributes come back as null. The instance class name and default adapter
	    // package are passed to JavaAdapter unchecked, and JavaAdapter later uses them to build
	    // class names.
	    String protocol = XMLUtilities.getXMLStringValue(attributes, XML_PROTOCOL_NAME, null);
		String adapterInstanceClassName = XMLUtilities.getXMLStringValue(attributes, XML_CLASS_NAME, null);
		String defaultAdapterPackage = XMLUtilities.getXMLStringValue(attributes, XML_DEFAULTADAPTERPACKAGE_NAME, null);

		String defaultProductPackage = XMLUtilities.getXMLStringValue(attributes, XML_DEFAULTPRODUCTPACKAGE_NAME, null);
		
		// The flag is read from the RegisterAllClasses attribute, not from
		// XML_REGISTERALLPRODUCT_NAME, and it defaults to false.
		boolean bRegisterAllProductClasses = XMLUtilities.getXMLBooleanValue(attributes, XML_REGISTERALLCLASSES_NAME, false);

	    String adapterName = adapterNode.getNodeName(); 

		String version = XMLUtilities.getXMLStringValue(attributes, XML_VERSION_NAME, null);
		
		// Files without a Protocol attribute or for other protocols are skipped without any trace.
		if(!XML_JAVA_PROTOCOL_NAME.equalsIgnoreCase(protocol)) 
		{   
			return;
		}
		
		// The adapter is built before its children are scanned, so that an ArtifactTypes child can
		// attach its registration source to it.
		newAdapter = new JavaAdapter
		(
				session,
				adapterName,
				version,
				adapterInstanceClassName, 
				defaultAdapterPackage,		
				defaultProductPackage, 
				bRegisterAllProductClasses
		);
	    

		
		NodeList childNodes = adapterNode.getChildNodes();
		
		int count = childNodes.getLength();
		
		for(int i = 0; i < count; i ++)
		{
			Node currentNode = childNodes.item(i);
			
			// Text, whitespace and comment nodes between the elements are skipped, so only element
			// children are matched by name.
			if(currentNode.getNodeType() != Node.ELEMENT_NODE) continue;
			
			if(XML_ARTIFACTTYPES_NAME.equals(currentNode.getNodeName()))
			{
				
				// The full child list is passed on, including any non-element nodes it contains.
				NodeList artifactTypeXMLNodes = currentNode.getChildNodes();

				artifactTypeRegistrationSource = new JavaArtifactTypeRegistrationSource(artifactTypeXMLNodes);
				// If there are several ArtifactTypes elements, a new source is built and set for
				// each one in document order.
				newAdapter.setArtifactTypeRegistrationSource(artifactTypeRegistrationSource);
			}
			if(XML_ALIAS_NAME.equals(currentNode.getNodeName()))
			{
			// Aliases are currently ignored
			}			
		
		}// for
		
	}
}
