/*
 * Registers the artifact types listed in a node list, creating one JavaArtifactType for each
 * element node in list order. Each element's name becomes the type name, and its Class and
 * ProductClass attributes go to the new type. A JavaArtifactTypeDetailRegistrationSource built
 * from the same element, marked not dynamic, supplies the type's properties, relationships,
 * locators and keys later.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeRegistrationSource;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JavaArtifactTypeRegistrationSource implements IArtifactTypeRegistrationSource {
	private NodeList m_artifactTypeXMLNodes;

	/** Constructor */
	public JavaArtifactTypeRegistrationSource(NodeList artifactTypeXMLNodes) {

		m_artifactTypeXMLNodes = artifactTypeXMLNodes;

	}

	/** Iterate through and register the adapter's artifact types */
	public void registerArtifactTypes(TypeContainer typeContainer) throws Exception {

		int count = m_artifactTypeXMLNodes.getLength();
		for (int i = 0; i < count; i++) {
			Node artifactTypeNode = m_artifactTypeXMLNodes.item(i);
			int nodeType = artifactTypeNode.getNodeType();
			if (nodeType == Node.ELEMENT_NODE) {
				processArtifactTypeXMLNode(artifactTypeNode, typeContainer);
			}
		}
	}

	/**
	 * Load an artifactType from xml node
	 */
	private void processArtifactTypeXMLNode(Node artifactTypeNode, TypeContainer typeContainer) throws Exception {

		NamedNodeMap attributes = artifactTypeNode.getAttributes();
		String className = XMLUtilities.getXMLStringValue(attributes, "Class", null);

		String productClassName = XMLUtilities.getXMLStringValue(attributes, "ProductClass", null);

		String artifactTypeName = artifactTypeNode.getNodeName();

		String superClassTypeName = XMLUtilities.getXMLStringValue(attributes, "SuperClass", null);
		boolean bAbstractClass = XMLUtilities.getXMLBooleanValue(attributes, "AbstractClass", false);
		ArtifactType superClass = null;

		// An empty or missing SuperClass means no superclass. A named one must already be found by
		// the type container, otherwise RSEKernelException with code 1 is thrown before anything
		// is built for this node. A superclass declared in the same list is found only if the
		// container already knows it when this node is reached.
		if (superClassTypeName != null && superClassTypeName.length() != 0) {
			superClass = typeContainer.findArtifactType(superClassTypeName);
			if (superClass == null) {
				// superclass does not exist
				throw new RSEKernelException(1);
			}
		}

		JavaArtifactTypeDetailRegistrationSource detailRegistrationSource = new JavaArtifactTypeDetailRegistrationSource(
				artifactTypeNode, bAbstractClass, false);
		// The reference is dropped, so any link between the new type and the container is made by
		// its constructor.
		new JavaArtifactType(artifactTypeName, typeContainer, detailRegistrationSource,
			className, productClassName);
	}

}
