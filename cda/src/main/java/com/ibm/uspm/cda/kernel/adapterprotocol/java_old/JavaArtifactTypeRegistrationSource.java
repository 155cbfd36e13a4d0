package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeRegistrationSource;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Registers JavaArtifactType objects from XML document nodes.  The nodes
 * define JavaArtifactType's that should be created.  It's the responsibility
 * of this class to create them.  
 * 
 */
public class JavaArtifactTypeRegistrationSource 
implements IArtifactTypeRegistrationSource
{
	
	/**
	 * 
	 * @param artifactTypeXMLNodes - nodes that represent JavaArtifactTypes.
	 */
	public JavaArtifactTypeRegistrationSource(NodeList artifactTypeXMLNodes)
	{
		m_artifactTypeXMLNodes = artifactTypeXMLNodes;
	}
	
	/**
	 * Registers ArtifactType objects based on the element nodes that this
	 * JavaArtifactTypeRegistrationSource was built from.
	 * @param typeContainer TypeContainer that the ArtifactType(s) belong to.
	 */
	public void registerArtifactTypes(TypeContainer typeContainer)
		throws Exception
	{
		// Every node in the list is visited once, in document order.
		int count = m_artifactTypeXMLNodes.getLength();
		
		for ( int i = 0; i < count; i++ )
		{
			Node artifactTypeNode = m_artifactTypeXMLNodes.item(i);
			
			int nodeType = artifactTypeNode.getNodeType();
			
			// Only element nodes describe artifact types; whitespace text, comments and other node
			// kinds in the list are skipped.
			if( nodeType == Node.ELEMENT_NODE )
			{	
				processArtifactTypeXMLNode(artifactTypeNode, typeContainer);
			}
		}
	}
	
	/**
	 * Create the ArtifactTypes and register them in the TypeContainer. 
	 */
	private void processArtifactTypeXMLNode( Node artifactTypeNode, TypeContainer typeContainer ) throws Exception
	{
	    // Class, ProductClass and SuperClass default to null when absent, and AbstractClass
	    // defaults to false.
	    NamedNodeMap attributes = artifactTypeNode.getAttributes();
		String className = XMLUtilities.getXMLStringValue(attributes, "Class", null);
		String productClassName = XMLUtilities.getXMLStringValue(attributes, "ProductClass", null);
		// The element's tag name, not an attribute, becomes the artifact type name.
		String artifactTypeName = artifactTypeNode.getNodeName();
		String superClassTypeName = XMLUtilities.getXMLStringValue(attributes, "SuperClass", null);
		boolean bAbstractClass = XMLUtilities.getXMLBooleanValue(attributes, "AbstractClass", false);
		
		ArtifactType superClass = null;
		// An empty SuperClass attribute is treated the same as a missing one.
		if ( superClassTypeName != null && superClassTypeName.length() > 0)
		{
			// A named super class must already be registered in the container, so its element has
			// to come earlier in the node list than any type that extends it.
			superClass = typeContainer.findArtifactType(superClassTypeName);
			if ( superClass == null )
			{
				throw new RSEKernelException(1);
			}
		}
		
		JavaArtifactTypeDetailRegistrationSource detailRegistrationSource =
			new JavaArtifactTypeDetailRegistrationSource(artifactTypeNode, bAbstractClass, false);
		
		// The new type is not kept here; the type container is handed to its constructor.
		new JavaArtifactType(
			artifactTypeName, typeContainer,
			detailRegistrationSource, className, productClassName);
	}

	private NodeList m_artifactTypeXMLNodes;
}
