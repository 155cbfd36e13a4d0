package com.ibm.uspm.cda.kernel.adapterprotocol;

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
 * Holds one DOM document and a modified flag. Every helper that changes the document sets the
 * flag; opening and saving clear it.
 */
public class ConfigurationFile
{
    // xml element names
    public final static String XML_CLASS_CUSTOMIZATIONNAME      = "CustomizationClass";
    public final static String XML_CLASS_EMFNAME                = "EMFName";
    public final static String XML_CLASS_PROPERTIES             = "Properties";
    public final static String XML_CLASS_PROPERTY_TYPE          = "Type";
    public final static String XML_CLASS_PROPERTY_EMFNAME       = "EMFName";
    public final static String XML_CLASS_RELATIONSHIP_EMFNAME   = "EMFName";
    public final static String XML_CLASS_RELATIONSHIPS          = "Relationships";
    public final static String XML_CLASS_RELATIONSHIP_RELATEDTYPE    = "RelatedArtifactType";
    public final static String XML_CLASS_RELATIONSHIP_CARDINALITY    = "Cardinality";
    public final static String XML_CLASS_RELATIONSHIP_SEMANTICDATATYPE = "SemanticDataType";
    
	
	// The org.w3c.dom.Document for the Adapter XML file
	protected Document m_adapterXMLDocument;
	
	// set when the document has been changed since it was opened or saved
	protected boolean m_modified = false;
	/**
	 * When false, printToLog writes nothing.
	 */
	private boolean m_bPrintToLog;


    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    //////////////////////////////////////////////////////////////////////
    public ConfigurationFile(boolean bPrintToLog)
    {
        m_bPrintToLog = bPrintToLog;
    }

	public boolean isModified()
	{
		return (m_modified);
	}
	
	public void setIsModified()
	{
		m_modified = true;
	}

    //////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    //////////////////////////////////////////////////////////////////////

	//-------------------------------------------------------------------------------------
	//-------------------------------------------------------------------------------------
    public Document getDocument()
    {
        // This is null until openForWriting or openForReading has run. createElement needs it to
        // be set.
        return m_adapterXMLDocument;
    }

    //////////////////////////////////////////////////////////
    // DEBUGGING FUNCTIONS
    //////////////////////////////////////////////////////////
    private String getIndentString(int indentLevel)
    {
        String indentString = "";
        // Three spaces per level, so level 2 gives six spaces.
        for (int b = 0; b < indentLevel; ++b)
            indentString += "   ";
        return indentString;
    }
    
	public void printToLog(int indentLevel, String message) {
	   
        if (m_bPrintToLog)
        {
            // Messages go to standard output, not to CDATrace.
            System.out.println(getIndentString(indentLevel) + message);
        }
	}

    //////////////////////////////////////////////////////////////////////
    // XML HELPER FUNCTIONS
    //////////////////////////////////////////////////////////////////////
    
	// find named Element, create it if its not there
    //------------------------------------------------------------
    public Element getOrCreateElement(
    	int indentLevel,
    	Node parentNode,
    	String elementName)
    {
        // try to find named element
        Element newElement = findElement(parentNode, elementName); 
        
        // Only the first child with this name is used. If none exists, one is appended, which
        // marks the document modified.
        if (newElement == null) // no children found with name
            newElement = createElement(indentLevel, parentNode, elementName);

        return newElement;
    }
    
    //------------------------------------------------------------
    // returns null if no named element found, doesn't create element
    //------------------------------------------------------------
	public Element findElement(Node parentNode, String elementName)
	{
		return XMLUtilities.findFirstChildElement(parentNode, elementName);
	}
    
    //------------------------------------------------------------
    // returns null if no Element found, doesn't create element
    //------------------------------------------------------------
    public Element getFirstElement(Node parentNode)
    {
        return (Element) XMLUtilities.findFirstChildNodeOfType(parentNode, Node.ELEMENT_NODE);
    }
    
	
    //------------------------------------------------------------
    public Element createElement(int indentLevel, Node parentNode, String elementName)
    {
        // flag model as dirty
        m_modified = true;
         
        // create the element
        Element newElement = m_adapterXMLDocument.createElement(elementName);
        
        // add the new element as a child
        parentNode.appendChild(newElement);
        
        printToLog(indentLevel, "Added element <" + elementName + ">");
        
        // return the created element
        return newElement;
    }
    
    /**
     * Only performs the set of the attribute if the attribute's value is different
     * from the given value.
     */
    //------------------------------------------------------------
    // element - xml node to assign attribute value
    //------------------------------------------------------------
    public void setAttribute(int indentLevel,
    	Element element,
    	String attributeName, 
        String value)
    {
        // An equal existing value leaves both the document and the flag untouched, so repeated
        // runs report no change. value must not be null, since compareTo is called on it.
        if (element.hasAttribute(attributeName))
        {
            String existingValue = element.getAttribute(attributeName);
            if (value.compareTo(existingValue) == 0)
                return;
        }
        // Reached when the attribute is missing or differs, e.g. an existing "1" replaced by "2".
        m_modified = true;
        
    	// assign the value
    	element.setAttribute(attributeName, value);
    	
    	// only print message if the value changes
    	// this prevents excessive number of printed messages
    	// one per run is good enough
        printToLog(indentLevel, "Setting <"+element.getNodeName()+"> "+attributeName+"=\""+value+"\".");
    }
    
    /**
     * Only set the attribute value if the attribute doesn't already exist in the XML.
     */
    //------------------------------------------------------------
    //------------------------------------------------------------
    public void setAttribute_default(int indentLevel,
        Element element,
        String attributeName, 
        String value)
    {
        // if the attribute already exists, don't do anything
        if (element.hasAttribute(attributeName))
            return;
        
        // Any existing value is kept, even an empty one; only a missing attribute is written.
        m_modified = true;
        
        // assign the value
        element.setAttribute(attributeName, value);
        
        // only print message if the value changes
        // this prevents excessive number of printed messages
        // one per run is good enough
        printToLog(indentLevel, "Set default value of <"+element.getNodeName()+"> "+
        	attributeName+"=\""+value+"\".");
    }
    
    //------------------------------------------------------------
    public Element findElementWithAttributeValue(Element parentElement, String attributeName, String attributeValue)
    {
        return XMLUtilities.findElementWithAttributeValue(parentElement, attributeName, attributeValue);
    }
    
    //------------------------------------------------------------
    public void removeAttribute(Element parentElement, String attributeName)
    {
        // Removing an absent attribute does not mark the document modified.
        if (parentElement.hasAttribute(attributeName))
        {
            parentElement.removeAttribute(attributeName);
            m_modified = true;
        }
    }


    //////////////////////////////////////////////////////////////////////
    // XML WRITER HELPER FUNCTIONS
    //////////////////////////////////////////////////////////////////////

    //-------------------------------------------------------------------------------------
    //-------------------------------------------------------------------------------------
    public void openForWriting(DocumentBuilder documentBuilder, File xmlFile)
        throws Exception
    {
        // if the file exists, parse it
        if(xmlFile.exists())
            m_adapterXMLDocument = documentBuilder.parse(xmlFile);
        else
            // create a new XML file
            m_adapterXMLDocument = documentBuilder.newDocument();

        // A missing file yields an empty document. Nothing is written to disk until saveAs.
        m_modified = false;
    }

    //-------------------------------------------------------------------------------------
    //-------------------------------------------------------------------------------------
    public void openForReading(DocumentBuilder documentBuilder, InputStream inputStream)
        throws Exception
    {
        // A parse failure propagates before the assignment, so the previous document and flag stay
        // as they were.
        m_adapterXMLDocument = documentBuilder.parse(inputStream);
        m_modified = false;
    }

    //-------------------------------------------------------------------------------------
    //-------------------------------------------------------------------------------------
    public boolean isFileWritable(String fileName)
    {
        // get the file to write to...if the file is a read-only...
        // no need to write the file
        File file = new File(fileName);
        // A file that does not exist yet counts as writable.
        if(file.exists() && file.canWrite() == false)
            return false;
        else
            return true;
    }


    //-------------------------------------------------------------------------------------
    //-------------------------------------------------------------------------------------
    public void saveAs(String filename)
    {
        // Failures are only passed to printToLog, never thrown; after a failed save isModified
        // still reports true.
        boolean saved = false;
        try
        {
            // A default Transformer copies the DOM to the file unchanged.
            Source source = new DOMSource(m_adapterXMLDocument);

            File file = new File(filename);
            Result result = new StreamResult(file);

            Transformer xformer = TransformerFactory.newInstance().newTransformer();
            xformer.transform(source, result);
            saved = true;
		} 
			
		catch (TransformerConfigurationException e) {
			printToLog(0, "UML2Reader.writeXmlFile() TransformerConfigurationException" + e);
		} catch (TransformerException e) {
			printToLog(0, "UML2Reader.writeXmlFile() TransformerException" + e);
		} catch (Exception e) {
			printToLog(0, "UML2Reader.writeXmlFile() Exception" + e);
		} finally {
			// The flag is cleared only when the write succeeded.
			m_modified = !saved;
		}
	}
}
