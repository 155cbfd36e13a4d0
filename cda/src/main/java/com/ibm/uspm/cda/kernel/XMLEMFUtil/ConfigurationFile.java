package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Common logic for handling the XMl file format used by the configuration.
 */
public class ConfigurationFile 
{
	//////////////////////////////////////////////////////////////////
	// Constants
	//////////////////////////////////////////////////////////////////

	// Constants to add to the class XML element.
	public static final String	XML_CLASS_CUSTOMIZATIONNAME = "CustomizationClass";
	public static final String  XML_CLASS_EMFNAME = "EMFName";
	public static final String  XML_CLASS_PROPERTIES = "Properties";
	public static final String  XML_CLASS_PROPERTY_TYPE = "Type";
	public static final String	XML_CLASS_PROPERTY_EMFNAME = "EMFName";
	public static final String	XML_CLASS_RELATIONSHIP_EMFNAME = "EMFName";
	public static final String	XML_CLASS_RELATIONSHIPS = "Relationships";
	public static final String	XML_CLASS_RELATIONSHIP_RELATEDTYPE = "RelatedArtifactType";
	public static final String	XML_CLASS_RELATIONSHIP_CARDINALITY = "Cardinality";
	public static final String	XML_CLASS_RELATIONSHIP_SEMANTICDATATYPE = "SemanticDataType";

	//////////////////////////////////////////////////////////////////
	// Data
	//////////////////////////////////////////////////////////////////
	protected boolean	m_modified = false;	
	/**
	 * Null until openForWriting or openForReading succeeds; createElement and saveAs rely on it
	 * being set.
	 */
	protected Document  m_adapterXMLDocument;
	private   boolean   m_bPrintToLog;

	//////////////////////////////////////////////////////////////////
	// Constructor
	//////////////////////////////////////////////////////////////////
  	public ConfigurationFile(boolean bPrintToLog)
	{
		m_bPrintToLog = bPrintToLog;
	}

	//////////////////////////////////////////////////////////////////
	// Public methods
	//////////////////////////////////////////////////////////////////

	public boolean isModified()
	{
		return m_modified;
	}

	public Document getDocument()
	{
		return m_adapterXMLDocument;
	}

	//////////////////////////////////////////////////////////////////
	// Private methods
	//////////////////////////////////////////////////////////////////

	private String getIndentString(int indentLevel)
	{
		String indentString = "";
		// Three spaces per level, so level 2 gives six spaces; zero or a negative level gives an
		// empty string.
		for (int i = 0; i < indentLevel; i++)
		{
			indentString = indentString + "   ";
		}

		return indentString;
	}

	public void printToLog(int indentLevel, String message)
	{
		if (m_bPrintToLog)
		{
			System.out.println(getIndentString(indentLevel) + message);
		}
	}


	/**
	 * Reuses the first child with this name when there is one, so repeated runs don't add
	 * duplicate elements. Only the create path marks the file modified.
	 */
	public Element getOrCreateElement(int indentLevel, Node parentNode, String elementName)
	{
		Element newElement = (Element)findElement(parentNode, elementName);
		if (newElement == null)
		{
			// elementName doesn't exist, so create a new elementName element
			newElement = (Element)createElement(indentLevel, parentNode, elementName);
		}

		return newElement;
	}

	public Element findElement(Node parentNode, String elementName)
	{
		return XMLUtilities.findFirstChildElement(parentNode, elementName);
	}

	public Element getFirstElement(Node parentNode)
	{
		return (Element)(XMLUtilities.findFirstChildNodeOfType(parentNode, Node.ELEMENT_NODE));
	}
	
	/**
	 * Always appends a new child, even if one with the same name exists, and marks the document
	 * modified.
	 */
	public Element createElement(int indentLevel, Node parentNode, String elementName)
	{
		m_modified = true;

		Element newElement = m_adapterXMLDocument.createElement(elementName);
		parentNode.appendChild(newElement);
		
		printToLog(indentLevel, "Added element " + elementName);

		return newElement;
	}

	/**
	 * Only a real change sets m_modified, so regenerating identical content leaves the file
	 * unsaved. The comparison is exact and case-sensitive, and value must not be null.
	 */
	public void setAttribute(int indentLevel, Element element, String attributeName, String value)
	{
		// If they're already the same, then don't do anything
		if (element.hasAttribute(attributeName))
		{
			String existingValue = element.getAttribute(attributeName);
			if (value.compareTo(existingValue)==0)
				return;
		}

		// Update the field
		m_modified = true;

		element.setAttribute(attributeName, value);
		printToLog(indentLevel, "Setting " + element.getNodeName() + " " + attributeName + " to " + value + ".");
	}

	/**
	 * Never overwrites an existing value, even an empty one, so values already in the file survive
	 * regeneration.
	 */
	public void setAttribute_default(int indentLevel, Element element, String attributeName, String value)
	{
		// If it already has a value, then don't do anything
		if (element.hasAttribute(attributeName))
		{
			return;
		}

		// Update the field
		m_modified = true;

		element.setAttribute(attributeName, value);
		printToLog(indentLevel, "Set default value of " + element.getNodeName() + " " + attributeName + " to " + value + ".");
	}

	public Element findElementWithAttributeValue(Element parentElement, String attributeName, String attributeValue)
	{
		return XMLUtilities.findElementWithAttributeValue(parentElement, attributeName, attributeValue);
	}

	/**
	 * Removing an absent attribute does nothing and leaves m_modified unchanged.
	 */
	public void removeAttribute(Element parentElement, String attributeName)
	{
		// If the attribute exists, delete it and set the modified bit
		if (parentElement.hasAttribute(attributeName))
		{
			parentElement.removeAttribute(attributeName);
			m_modified = true;
		}
	}

	// Called on writable files.
	// If the file exists, open it.
	// If the file doesn't exist, create a new document.
	public void openForWriting(DocumentBuilder documentBuilder, File xmlFile)   throws Exception
	{
		// A missing file gives an empty document with no root element. If parsing throws, the
		// previous document and modified flag are left as they were.
		if (xmlFile.exists())
		{
			// The file exists already, read an existing one
			m_adapterXMLDocument = documentBuilder.parse(xmlFile);
		}
		else
		{
			// The file doesn't exist yet, create a new one
			m_adapterXMLDocument = documentBuilder.newDocument();
		}

		// The file is not modified right now.
		m_modified = false;
	}

	// Called on non-writable files.
	public void openForReading(DocumentBuilder documentBuilder, InputStream inputStream)   throws Exception
	{
		m_adapterXMLDocument = documentBuilder.parse(inputStream);

		// The file is not modified right now.
		m_modified = false;
	}

	/**
	 * A missing file counts as writable; only an existing file without write permission returns
	 * false.
	 */
	public boolean isFileWritable(String fileName)
	{
		File file = new File(fileName);
		if (file.exists())
		{
			// File exists, make sure it's writable
			if (!file.canWrite())
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Errors are only logged, and only when logging is on. m_modified is cleared only when the
	 * write succeeds, so after a failed write isModified reports true.
	 */
	public void saveAs(String filename)
	{
		boolean saved = false;
		try
		{
			Source source = new DOMSource(m_adapterXMLDocument);
			File file = new File(filename);
			Result result = new StreamResult(file);

			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			xformer.transform(source, result);
			saved = true;
		}
		catch(TransformerConfigurationException e)
		{ 
			printToLog(0, "UML2Reader.writeXmlFile() TransformerConfigurationException" + e);
		}
		catch(TransformerException e)
		{
			printToLog(0, "UML2Reader.writeXmlFile() TransformerException" + e);
 		}
 		catch (Exception e)
 		{
			printToLog(0, "UML2Reader.writeXmlFile() Exception" + e);
 		}
 		finally
 		{
 			m_modified = !saved;
 		}
	}
}
