package com.ibm.uspm.cda.kernel.utilities;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility class for XML parser.
 */

public class XMLUtilities 
{
    /**
     * This method will retrieve the attribute value for the specified key
     * from the NamedNodeMap.  If the named attribute is not found in the map
     * the alternateValue is returned;
     *
     * @param attributes NamedNodeMap of attributes
     * @param attributeName String representation of name of attribute of interest.
     * @param alternateValue String representation of value to be returned if named attribute not found.
     *
     * @return String representation of attributeValue.
     * @see String
     * @see NamedNodeMap
     */

    public static String getXMLStringValue(NamedNodeMap attributes, String attributeName, String alternateValue)
    {
        String attributeValue = alternateValue;

        // A null map throws NullPointerException here.
        Node attribute = attributes.getNamedItem(attributeName);
        
        if (attribute != null)
        {
            // A present attribute wins even when its value is empty, so alternateValue is returned
            // only when the name is absent.
            attributeValue = attribute.getNodeValue();
        }

        return attributeValue;
    }


    /**
     * This method will retrieve the attribute value for the specified key
     * from the NamedNodeMap.  The attribute value will be returned as boolean value.
     *
     * @param attributes NamedNodeMap of attributes
     * @param attributeName String representation of name of attribute of interest.
     * @param alternateValue boolean value to be returned if named attribute not found.
     *
     * @return boolean attribute value;
     * @see String
     * @see NamedNodeMap
     */

    public static boolean getXMLBooleanValue(NamedNodeMap attributes, String attributeName, boolean alternateValue)
    {
        boolean attributeValue = alternateValue;

	    // Unlike the string and integer readers, a null map is allowed here and yields
	    // alternateValue.
	    if  (attributes != null)
	    {	
            Node attribute = attributes.getNamedItem(attributeName);
        
            if (attribute != null)
            {
	        	String value = attribute.getNodeValue();
                // Only "true" in any letter case gives true; any other present value, such as
                // "yes", "1" or an empty string, gives false rather than alternateValue.
                attributeValue = (new Boolean(value)).booleanValue();
            }
        }

        return attributeValue;
    }



    /**
     * This method will retrieve the attribute value for the specified key
     * from the NamedNodeMap.  The attribute value will be returned as an integer.
     *
     * @param attributes NamedNodeMap of attributes
     * @param key String representation of name of attribute of interest.
     * @param alternateValue int representation of value to be returned if named attribute not found.
     *
     * @return integer attribute value
     * @see String
     * @see NamedNodeMap
     */

    public static int getXMLIntegerValue(NamedNodeMap attributes, String key, int alternateValue)
    {
        int intAttributeValue = alternateValue;

        Node attribute = attributes.getNamedItem(key);

        if (attribute != null)
        {
            String value = attribute.getNodeValue();
            // A present value that is not a plain decimal int, including an empty string,
            // surrounding spaces or a number outside the int range, throws NumberFormatException;
            // alternateValue covers only a missing attribute.
            intAttributeValue = (new Integer(value)).intValue();
        }

        return intAttributeValue;
    }



    /**
     * This method will find first child node that has specified node type and that
     * has the specified node name.
     *
     * @param rootNode Node whose direct children are searched.
     * @param nodeName name of node to be found.
     * @param nodeType type of node that will match
     *
     * @return XML Node if one found else null.
     * @see Node
     * @see NodeList
     */

    public static Node findFirstChildNode(Node rootNode, String nodeName, int nodeType)
    {
        Node resultNode = null;

        // get list of nodes
        NodeList nodeList = rootNode.getChildNodes();
        int nbrNodes = nodeList.getLength();

        // check each node in list
        for (int ndx=0; ndx < nbrNodes; ndx++)
        {

            Node currentNode = nodeList.item(ndx);

            // The name match is exact and case-sensitive, and nodeName must not be null. An
            // element's node name includes any namespace prefix, so "x:item" will not match
            // "item".
            if ( (currentNode.getNodeType() == nodeType) &&
                 (nodeName.compareTo(currentNode.getNodeName()) == 0) )
            {
                resultNode = currentNode;
                break;
            }

        } // end of for

        return resultNode;
    }



    /**
     * This method will find first child node that has specified node type.
     *
     * @param rootNode Node whose direct children are searched.
     * @param nodeType type of node that will match
     *
     * @return XML Node if one found else null.
     * @see Node
     * @see NodeList
     */

    public static Node findFirstChildNodeOfType(Node rootNode, int nodeType)
    {
        Node resultNode = null;

        // get list of nodes
        NodeList nodeList = rootNode.getChildNodes();
        int nbrNodes = nodeList.getLength();

        // check each node in list
        for (int ndx=0; ndx < nbrNodes; ndx++)
        {

            Node currentNode = nodeList.item(ndx);
            if (currentNode.getNodeType() == nodeType )
            {
                resultNode = currentNode;
                break;
            }

        } // end of for

        return resultNode;
    }



    /**
     * This method will find first child element that has specified node name.

     * @param rootNode Node whose direct children are searched.
     * @param nodeName name of node to be found.
     *
     * @return XML Element node if one found else null.
     * @see Element
     */

    public  static Element findFirstChildElement(Node rootNode, String nodeName)
	{
		// The cast cannot fail because only element nodes are matched; a null result passes
		// through the cast unchanged.
		return (Element)findFirstChildNode(rootNode, nodeName, Node.ELEMENT_NODE);
	}



    /**
    * This method will find first child element that has the specified attribute
    * set to the specified value.

    * @param rootElement Element whose direct children are searched.
    * @param attributeName Name of attribute of interest.
    * @param attributeValue Value of attribute.
    *
    * @return XML Element node if one found else null.
    * @see Element
    */

   public  static Element findElementWithAttributeValue(Element rootElement, String attributeName, String attributeValue)
   {
       Element foundType = null;

       // get list of nodes
       NodeList nodeList = rootElement.getChildNodes();
       int nbrNodes = nodeList.getLength();

       // check each node in list
       for (int ndx=0; ndx < nbrNodes; ndx++)
       {
           Node currentNode = nodeList.item(ndx);

           if (currentNode.getNodeType() == Node.ELEMENT_NODE )
           {
               Element currentElement = (Element)currentNode;

        	   // This check is needed because getAttribute returns an empty string for a missing
        	   // attribute, so a search for an empty value would otherwise match elements that
        	   // lack the attribute.
        	   if (currentElement.hasAttribute(attributeName))
        	   {
        		   // attributeValue must not be null. The match is exact and case-sensitive, and
        		   // the first matching direct child in document order is returned.
        		   if (attributeValue.compareTo(currentElement.getAttribute(attributeName)) == 0)
        		   {
        			   foundType = currentElement;
        			   break;
        		   }
        	   }
           }

       } // end of for
       return foundType;
   }
}
