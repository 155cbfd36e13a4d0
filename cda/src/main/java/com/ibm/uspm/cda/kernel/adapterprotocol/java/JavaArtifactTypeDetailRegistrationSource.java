/*
 * Reads one artifact type's XML element and turns its child sections into kernel metadata for a
 * JavaArtifactType. The constructor stores the element and the abstract and dynamic flags, then
 * scans the direct children once, keeping the Properties, Relationships, Locators and ROTKeys
 * elements in fields. Each register method later walks one kept section and builds property,
 * relationship and locator objects from element names and attributes, or adds ROT keys to the
 * artifact type. Locator arguments look up property types on the artifact type, so what
 * registerPropertyTypes has done by then decides how a shared name is treated.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.kernel.ArtifactLocatorType;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.SemanticDataTypeValidator;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource;
import com.ibm.uspm.cda.kernel.collections.ArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDAMessage;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.uspm.cda.kernel.utilities.DataTypeUtilities;
import com.ibm.uspm.cda.kernel.utilities.ResourceFile;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JavaArtifactTypeDetailRegistrationSource
		implements IArtifactTypeDetailRegistrationSource {
	/**
	 * The artifact type's XML element, set once in the constructor; each section field below
	 * points at one of its direct children or stays null.
	 */
	private Node m_artifactTypeNode;
	/**
	 * Guards parseNodeTypes so the children are scanned only once; the constructor sets it, so the
	 * checks in the register methods find it already true.
	 */
	private boolean m_bNodeParsed;

	boolean m_bAbstractClass; // AbstractClass
	boolean m_bDynamic;

	// child sections of the artifact type node
	private Node m_propertiesXMLNode;
	/**
	 * Each section field stays null when the element has no child of that name.
	 * registerRelationshipTypes and processROTKeysXMLNode return early on null, while
	 * registerPropertyTypes and registerLocatorTypes read their section's attributes and so expect
	 * it to be present.
	 */
	private Node m_relationshipsXMLNode;
	private Node m_rotkeysXMLNode;
	private Node m_locatorsXMLNode;

	/** Constructor */
	public JavaArtifactTypeDetailRegistrationSource(Node artifactTypeNode,
			boolean bAbstractClass, boolean bDynamic) throws Exception {

		m_artifactTypeNode = artifactTypeNode;

		m_bAbstractClass = bAbstractClass;
		m_bDynamic = bDynamic;

		// Scanning here fills the section fields before any register method runs, including
		// registerLocatorTypes, which does not check m_bNodeParsed itself.
		parseNodeTypes();

	}

	/**
	 * Walks the direct children in document order and keeps the last element seen for each known
	 * section name, so a repeated section replaces the earlier one; text and comment nodes fail
	 * the ELEMENT_NODE test, and other element names are passed over.
	 */
	private void parseNodeTypes() throws Exception {
		if (!m_bNodeParsed) {

			NodeList artifactTypeXMLNodes = m_artifactTypeNode
					.getChildNodes();
			int count = artifactTypeXMLNodes.getLength();

			Node currentNode;

			for (int i = 0; i < count; i++) {
				currentNode = artifactTypeXMLNodes.item(i);
				if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
					if (currentNode.getNodeName() == "Alias") {
						continue;
					} else if (currentNode.getNodeName() == "Category") {
						continue;
					} else if (currentNode.getNodeName() == "Properties") {
						m_propertiesXMLNode = currentNode;
					} else if (currentNode.getNodeName() == "Relationships") {
						m_relationshipsXMLNode = currentNode;
					} else if (currentNode.getNodeName() == "Locators") {
						m_locatorsXMLNode = currentNode;
					} else if (currentNode.getNodeName() == "ROTKeys") {
						m_rotkeysXMLNode = currentNode;
					}
				}
			}

			m_bNodeParsed = true;

		}

	}

	public boolean isAbstract() {
		return m_bAbstractClass;
	}

	public boolean isDynamic() {
		return m_bDynamic;
	}

	// Definition of the graphics formats
	// The most basic of the graphics formats is defined first, then the more
	// complex
	public void registerGraphicsFormatTypes(ArtifactType artifactType)
			throws Exception {
	}

	/**
	 * Delegates to processAllLocatorsXMLNode with the Locators section; the cast requires the
	 * artifact type passed in to be a JavaArtifactType.
	 */
	public void registerLocatorTypes(ArtifactType artifactType)
			throws Exception {

		processAllLocatorsXMLNode(m_locatorsXMLNode,
				(JavaArtifactType) artifactType,
				artifactType.getTypeContainer());

	}

	/**
	 * Load artifactType locators from xml nodes
	 */
	private void processAllLocatorsXMLNode(Node locatorsNode,
			JavaArtifactType artifactType, TypeContainer typeContainer)
			throws Exception {
		String defaultDisplayName;
		String defaultIDName;

		NamedNodeMap attributes = locatorsNode.getAttributes();

		// DefaultDisplayName and DefaultImmutableID on the Locators element name the locators that
		// get the default flags; when absent they are null, and no locator name equals null.
		defaultDisplayName = XMLUtilities.getXMLStringValue(attributes,
				"DefaultDisplayName",
				null);
		defaultIDName = XMLUtilities.getXMLStringValue(attributes,
				"DefaultImmutableID",
				null);

		NodeList childNodes = locatorsNode.getChildNodes();
		int count = childNodes.getLength();
		// Each element child becomes one locator, in document order, and the child's element name
		// is the locator name.
		for (int i = 0; i < count; i++) {
			Node currentNode = childNodes.item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				processLocatorXMLNode(currentNode, artifactType, typeContainer,
						defaultDisplayName, defaultIDName);
			}
		}
		ArtifactLocatorTypeCollection locatorTypes = (ArtifactLocatorTypeCollection) artifactType
				.getLocatorTypes();

	}

	/**
	 * Load a locator from xml node
	 */
	private void processLocatorXMLNode(Node locatorNode,
			JavaArtifactType artifactType, TypeContainer typeContainer,
			String defaultDisplayName, String defaultIDName) throws Exception {

		NamedNodeMap attributes = locatorNode.getAttributes();

		// process xml attributes
		String locatorName = locatorNode.getNodeName();
		// Key defaults to 0 when the attribute is missing.
		int iLocatorKey = XMLUtilities.getXMLIntegerValue(attributes,
				"Key", 0);

		// An empty or missing RelativeType makes the locator absolute; otherwise the named type is
		// looked up through the type container.
		String relativeTypeName = XMLUtilities.getXMLStringValue(attributes,
				"RelativeType",
				null);

		boolean bDisplayName = XMLUtilities.getXMLBooleanValue(attributes,
				"isDisplayName",
				false);
		boolean bImmutableID = XMLUtilities.getXMLBooleanValue(attributes,
				"ImmutableID",
				false);
		// Flags are OR-ed from four independent checks, so overlapping bits do no harm: a locator
		// with isDisplayName true that DefaultDisplayName also names gets 2 | 0xA = 0xA, and if it
		// is also the DefaultImmutableID with ImmutableID true, adding 5 | 1 gives 0xF.
		long lFlags = 0;
		if (bDisplayName) {
			lFlags |= 2L;
		}
		if (locatorName.equals(defaultDisplayName)) {
			// display name plus default display name
			lFlags |= 0xaL;
		}

		if (bImmutableID) {
			lFlags |= 1L;
		}

		if (locatorName.equals(defaultIDName)) {
			// immutable id plus default immutable id
			lFlags |= 5L;
		}

		ArtifactLocatorType locatorType;
		if (relativeTypeName == null || relativeTypeName.equals("")) {
			// Absolute locator type
			locatorType = new JavaArtifactLocatorType_Absolute(iLocatorKey,
					locatorName, artifactType, lFlags, null);
		} else {
			// Relative locator type
			ArtifactType relativeType = typeContainer.findArtifactType(relativeTypeName);
			locatorType = new JavaArtifactLocatorType_Relative(iLocatorKey,
					locatorName, artifactType, relativeType, lFlags, null);
		}

		// process arguments of this locator node
		Node argumentsNode = XMLUtilities.findFirstChildNode(locatorNode,
				"Arguments",
				Node.ELEMENT_NODE);
		// A locator without an Arguments child registers no arguments here.
		if (argumentsNode != null) {
			processLocatorAllArgumentsXMLNode(locatorType, argumentsNode,
					artifactType, typeContainer);
		}
	}

	/**
	 * Load locator arguments from xml nodes
	 */
	private void processLocatorAllArgumentsXMLNode(
			ArtifactLocatorType locatorType, Node argumentsNode,
			JavaArtifactType artifactType, TypeContainer typeContainer)
			throws Exception {
		// Argument IDs count element children only, starting at 1, so whitespace text between them
		// does not shift the numbering: the third argument element gets ID 3.
		int iCurrentArgumentID = 0;

		NodeList childNodes = argumentsNode.getChildNodes();
		int count = childNodes.getLength();
		for (int i = 0; i < count; i++) {
			Node currentNode = childNodes.item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				iCurrentArgumentID++;
				processLocatorArgumentXMLNode(locatorType, iCurrentArgumentID,
						currentNode, artifactType, typeContainer);
			}
		}
	}

	/**
	 * Load a locator argument from xml node
	 */
	private void processLocatorArgumentXMLNode(ArtifactLocatorType locatorType,
			int iArgumentID, Node argumentNode, JavaArtifactType artifactType,
			TypeContainer typeContainer) throws Exception {
		NamedNodeMap attributes = argumentNode.getAttributes();

		// process xml attributes
		String argName = argumentNode.getNodeName();
		// Required defaults to false and Default to null.
		boolean bRequired = XMLUtilities.getXMLBooleanValue(attributes,
				"Required",
				false);

		String defaultValue = XMLUtilities.getXMLStringValue(attributes,
				"Default",
				null);

		// findPropertyType can only match properties the artifact type already holds. On a match
		// the argument is bound to that property; otherwise it is described by its own Type and
		// SemanticDataType attributes.
		ArtifactPropertyType propertyType = artifactType
				.findPropertyType(argName);
		if (propertyType != null) {
			// Locator Argument is an ArtifactType property
			locatorType.addArgument(iArgumentID, artifactType.getName(),
					propertyType, defaultValue, bRequired);
		} else {
			// Locator Argument is some other value

			// process xml attributes
			String DataTypeName = XMLUtilities.getXMLStringValue(
					attributes,
					"Type",
					null);

			String semanticDataTypeStr = XMLUtilities.getXMLStringValue(
					attributes,
					"SemanticDataType",
					null);
			// A missing SemanticDataType is parsed as kNone.
			if (semanticDataTypeStr == null) {
				semanticDataTypeStr = "kNone";
			}
			int iSemanticDataType = SemanticDataTypeValidator
					.parseTypeString(semanticDataTypeStr);
			long maxSize = -1; // not available from configuration file

			// The Type value goes in as read, null when absent; this path has no String fallback
			// like the one for properties.
			int dataTypeID = DataTypeUtilities.getDataTypeId(DataTypeName);
			locatorType.addArgument(iArgumentID, artifactType.getName(),
					argName, dataTypeID, iSemanticDataType, maxSize,
					defaultValue, bRequired);
		}
	}

	/**
	 * *****************************************************************************
	 * ********************* Populate the Metadata for this artifact type
	 * ***********
	 * ********************************************************
	 * *****************************************************************************
	 */
	public void registerPropertyTypes(ArtifactType thisArtifactType)
			throws Exception {
		// Re-parses only if the constructor did not. The Properties section must exist, since its
		// attributes are read straight away.
		if (!m_bNodeParsed) {
			parseNodeTypes();
		}

		// properties
		NamedNodeMap attributes = m_propertiesXMLNode.getAttributes();

		String msg;
		// RegisterAllProduct
		boolean bRegisterAllProduct = XMLUtilities.getXMLBooleanValue(
				attributes,
				"RegisterAllProduct",
				false);
		// RegisterAllProduct only adds a trace message built from resource code 276 and the type
		// name; it does not change which properties are registered below.
		if (bRegisterAllProduct) {
			msg = CDAMessage.getMessageString(
					"com.ibm.uspm.cda.resources.CDAKernel",
					ResourceFile
							.getResourceCodeString(276),
					new Object[] { thisArtifactType.getName() });

			CDATrace.Trace(72,
					3, msg, getClass());
		}

		NodeList PropertyXMLNodes = m_propertiesXMLNode.getChildNodes();
		int count = PropertyXMLNodes.getLength();
		// Each element child of Properties registers one property type, in document order.
		for (int i = 0; i < count; i++) {
			Node currentNode = PropertyXMLNodes.item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				processPropertyTypeXMLNode(thisArtifactType, currentNode);
			}
		}

	}

	/**
	 * Load an artifactType property from xml node
	 */
	private void processPropertyTypeXMLNode(ArtifactType thisArtifactType,
			Node propertyTypeNode) throws Exception {

		NamedNodeMap attributes = propertyTypeNode.getAttributes();

		String name; // this is the name property
		String dataTypeName;
		int dataTypeID;
		String semanticDataTypeStr;
		int semanticDataType;
		long accessFlags = -1L; // This property is not used
		String isDirectStr;
		boolean bOverride;
		String methodName = null;
		// Alias and Category are not used

		// process xml attributes
		name = propertyTypeNode.getNodeName();

		// A missing or empty Type falls back to String before it is mapped to a data type ID.
		dataTypeName = XMLUtilities.getXMLStringValue(attributes,
				"Type",
				null);
		if ((dataTypeName == null) || dataTypeName.equals("")) {
			dataTypeName = "String";
		}
		dataTypeID = DataTypeUtilities.getDataTypeId(dataTypeName);

		semanticDataTypeStr = XMLUtilities.getXMLStringValue(attributes,
				"SemanticDataType",
				null);
		if (semanticDataTypeStr == null) {
			semanticDataTypeStr = "kNone";
		}
		semanticDataType = SemanticDataTypeValidator
				.parseTypeString(semanticDataTypeStr);

		isDirectStr = XMLUtilities.getXMLStringValue(attributes,
				"isDirectProperty",
				null);
		// Boolean.valueOf is true only for the text true, ignoring case. A missing attribute or
		// any other text gives bOverride true, so MethodName is required only when
		// isDirectProperty is true.
		bOverride = !Boolean.valueOf(isDirectStr).booleanValue();
		if (!bOverride) {
			methodName = XMLUtilities.getXMLStringValue(attributes,
					"MethodName",
					null);
			if (methodName == null) {
				// Error 277 carries the adapter name, the type name and the property name.
				throw new RSEKernelException(
						277,
						new Object[] { thisArtifactType.getAdapter().getName(),
								thisArtifactType.getName(), name });
			}
		}

		// Built for its effect alone: the reference is dropped, so any link to thisArtifactType is
		// made by the constructor. XML-defined properties always pass accessFlags -1, false for
		// the first flag and null callback data.
		new JavaArtifactPropertyType(
				thisArtifactType, name, dataTypeID, semanticDataType,
				accessFlags, false, bOverride, methodName, null);

		NodeList childNodes = propertyTypeNode.getChildNodes();
		int count = childNodes.getLength();
		for (int i = 0; i < count; i++) {
			Node currentNode = childNodes.item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				// XML Child Node is one of Alias or one of Category
				if (currentNode.getNodeName() == "Alias") {
					continue;
				} else if (currentNode.getNodeName() == "Category") {
					continue;
				}
			}
		}

	}

	/**
	 * *****************************************************************************
	 * ********************* Populate the Metadata for this artifact type
	 * ***********
	 * ********************************************************
	 * *****************************************************************************
	 */
	public void registerRelationshipTypes(ArtifactType thisArtifactType)
			throws Exception {
		if (!m_bNodeParsed) {
			parseNodeTypes();
		}

		// A type without a Relationships section registers no relationships.
		if (m_relationshipsXMLNode == null) {
			return;
		}
		NodeList RelationshipXMLNodes = m_relationshipsXMLNode
				.getChildNodes();
		int count = RelationshipXMLNodes.getLength();
		for (int i = 0; i < count; i++) {
			Node currentNode = RelationshipXMLNodes.item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				processRelationshipTypeXMLNode(thisArtifactType, currentNode);
			}
		}

	}

	/**
	 * Load an artifactType relationship from xml node
	 */
	private void processRelationshipTypeXMLNode(ArtifactType thisArtifactType,
			Node relationshipTypeNode) throws Exception {

		NamedNodeMap attributes = relationshipTypeNode.getAttributes();

		String name; // this is the name property
		String type;
		int iRelatedArtifactTypeID;
		int iCardinality;

		String strCardinality;
		boolean bOverride;
		String methodName = null;
		// Alias and Category are not used

		// process xml attributes
		name = relationshipTypeNode.getNodeName();

		// RelatedArtifactType and Cardinality are both required; error 278 names the missing
		// attribute along with the adapter, type and relationship names.
		type = XMLUtilities.getXMLStringValue(attributes,
				"RelatedArtifactType",
				null);
		if (type == null || type.equals("")) {
			throw new RSEKernelException(
					278,
					new Object[] {
							"RelatedArtifactType",
							thisArtifactType.getAdapter().getName(),
							thisArtifactType.getName(), name });
		}
		// The related type is turned into an ID through the type container. The assertion below,
		// when enabled, warns on an ID of -1 or less but does not stop registration.
		iRelatedArtifactTypeID = thisArtifactType.getTypeContainer()
				.findArtifactTypeID(type);

		strCardinality = XMLUtilities.getXMLStringValue(attributes,
				"Cardinality",
				null);
		if (strCardinality == null || strCardinality.equals("")) {
			throw new RSEKernelException(
					278,
					new Object[] {
							"Cardinality",
							thisArtifactType.getAdapter().getName(),
							thisArtifactType.getName(), name });
		}
		iCardinality = RelationshipType.parseCardinalityString(strCardinality);
		if (Assert.isEnabled()) {
			Assert.warning(iRelatedArtifactTypeID > -1, getClass());
		}

		// The attribute is read as a boolean defaulting to false, so a missing
		// isDirectRelationship gives bOverride true and needs no MethodName.
		bOverride = !XMLUtilities
				.getXMLBooleanValue(
						attributes,
						"isDirectRelationship",
						false);
		if (!bOverride) {
			methodName = XMLUtilities.getXMLStringValue(attributes,
					"MethodName",
					null);
			if (methodName == null) {
				throw new RSEKernelException(
						278,
						new Object[] {
								"MethodName",
								thisArtifactType.getAdapter().getName(),
								thisArtifactType.getName(), name });
			}
		}

		// As with properties, the relationship is only reached through its constructor. The value
		// after the name is fixed at 0, the first flag is false and callback data is null.
		new JavaRelationshipType(
				thisArtifactType, name, 0, iCardinality,
				iRelatedArtifactTypeID, false, bOverride, null);

		NodeList childNodes = relationshipTypeNode.getChildNodes();
		int count = childNodes.getLength();
		for (int i = 0; i < count; i++) {
			Node currentNode = childNodes.item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				// XML Child Node is one of Alias or one of Category
				if (currentNode.getNodeName() == "Alias") {
					continue;
				} else if (currentNode.getNodeName() == "Category") {
					continue;
				}
			}
		}
	}

	/**
	 * *****************************************************************************
	 * ********************* This method allows for the adapter to express the
	 * ROT KEY for this artifact type
	 * **************
	 * ***********************************************************
	 * *****************************************************************************
	 */
	public void registerROTKeyTypes(ArtifactType artifactType) throws Exception {
		if (!m_bNodeParsed) {
			parseNodeTypes();
		}

		// Define any keys (properties or locator arguments) used by this
		// artifactType
		processROTKeysXMLNode(m_rotkeysXMLNode,
				(JavaArtifactType) artifactType,
				artifactType.getTypeContainer());
	}

	/**
	 * Load artifactType ROT keys from xml nodes
	 */
	private void processROTKeysXMLNode(Node rotKeysNode,
			JavaArtifactType artifactType, TypeContainer typeContainer)
			throws Exception {
		int iCurrentArgumentID = 0;

		if (rotKeysNode == null) {
			return;
		}
		NodeList childNodes = rotKeysNode.getChildNodes();

		int count = childNodes.getLength();
		// Key IDs come from each key's own argumentID attribute, not from its position in this
		// list.
		for (int i = 0; i < count; i++) {
			Node currentNode = childNodes.item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				iCurrentArgumentID++;
				processROTKeyXMLNode(currentNode, artifactType, typeContainer);
			}
		}
	}

	/**
	 * Load a ROT key from xml node
	 */
	private void processROTKeyXMLNode(Node rotKeyNode,
			JavaArtifactType artifactType, TypeContainer typeContainer)
			throws Exception {

		int argumentID;
		String keyName;
		boolean isProperty;

		// process xml attributes

		NamedNodeMap attributes = rotKeyNode.getAttributes();

		keyName = rotKeyNode.getNodeName();
		isProperty = XMLUtilities.getXMLBooleanValue(attributes,
				"isProperty",
				false);
		// argumentID defaults to 0, which the assertion below flags as a warning when assertions
		// are enabled, because IDs are expected to be positive.
		argumentID = XMLUtilities.getXMLIntegerValue(attributes,
				"argumentID",
				0);

		if (Assert.isEnabled()) {
			Assert.warning(argumentID > 0,
					getClass());
		}

		// isProperty decides whether the element name is recorded as a key property or as a key
		// locator argument under that ID.
		if (isProperty) {
			artifactType.addKeyProperty(argumentID, keyName);
		} else {
			artifactType.addKeyArgument(argumentID, keyName);
		}
	}

}
