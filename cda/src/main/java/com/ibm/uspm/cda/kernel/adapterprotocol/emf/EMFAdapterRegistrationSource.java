/*
 * Builds EMF protocol adapters from an adapter element in the adapter XML. createAdapter takes the
 * CustomizationPackage attribute as the adapter's default adapter package and constructs an
 * EMFAdapter. It then visits the element children of EMFPackages. Finally it attaches a new
 * EMFArtifactTypeRegistrationSource built from the same adapter table and adapter name.
 * getProtocolName identifies this source as handling the "EMF" protocol.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapterRegistrationSource_Base;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapter_Base;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <b>Description:</b> Adapter registration source for the EMF protocol.  The adapter
 * element supplies a <tt>CustomizationPackage</tt> attribute and an <tt>EMFPackages</tt>
 * child element.
 */
public class EMFAdapterRegistrationSource extends XMLAdapterRegistrationSource_Base
{   
	public static final String TRACE_HEADER =  "EMFAdapterRegistrationSource";

  //--------------------------------------------------------------------------
  //
  // Operations
  //
  //--------------------------------------------------------------------------
  
  protected String getProtocolName()
  {
    return "EMF";
  }	

   /**
 	* <b>Description:</b> Creates the <tt>EMFAdapter</tt> described by the adapter element
 	*  and assigns its artifact type registration source.
 	*	<p>
	*/     
	protected XMLAdapter_Base createAdapter(Session session,
	                           String adapterName,
							   String version,
							   String registeringToolkit,
							   Element adapterElem,
							   AdapterXMLFileTable adapterTable,
							   ClassLoader classloader,
							   DocumentBuilder db) throws Exception
	{
	   // By the DOM rules getAttribute gives an empty string rather than null when the attribute
	   // is absent, and the value is passed on as is.
	   String defaultCustomizationJarName = adapterElem.getAttribute("CustomizationPackage");
	   
	   Element emfPackagesElem = XMLUtilities.findFirstChildElement(adapterElem, "EMFPackages");
	   
	   // Kept null; it becomes the adapter's default product package.
	   String defaultProduct = null;
	   
       // Arguments map positionally: adapterName is the display name, registeringToolkit fills the
       // protocol name slot, no adapter instance class name is given, and registration of all
       // product classes is off.
       XMLAdapter_Base newAdapter = new EMFAdapter(session,
                                                       adapterName,
                                                       version,
                                                       registeringToolkit,
                                                       classloader,
                                                       null,
                                                       defaultCustomizationJarName,
                                                       defaultProduct,
                                                       false);
       // The child list includes text and whitespace nodes as well as elements, which is why the
       // node type is tested below.
       NodeList nodes = emfPackagesElem.getChildNodes();
       int numNodes = nodes.getLength();
       for (int i = 0; i < numNodes; i++)
       {
         Node node = nodes.item(i);
         if (node.getNodeType() == Node.ELEMENT_NODE)
         {
           Element childElem = (Element)node;                  
           childElem.getNodeName();
         }
       }

       // Assign the ArtifactTypeRegistrationSource to the new adapter
       EMFArtifactTypeRegistrationSource artifactTypeRegistrationSource = 
           new EMFArtifactTypeRegistrationSource(adapterTable, adapterName);
       // The artifact type source is created per adapter, keyed by the same adapter table and
       // adapter name the adapter was built from.
       newAdapter.setArtifactTypeRegistrationSource(artifactTypeRegistrationSource);

	   return newAdapter;
	}  // end createAdapter()

} // end EMFAdapterRegistrationSource
