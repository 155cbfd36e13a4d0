/*
 * Reads an artifact type's XML definition and registers its locators, property types,
 * relationships and ROT keys on an ArtifactType. The constructor calls parseNodeTypes, which
 * stores the Properties, Relationships, Locators and ROTKeys child elements in fields. The
 * register methods then walk those stored nodes and call a process method for each child element.
 * Locators become relative or absolute locator types with numbered arguments, relationships become
 * JavaRelationshipType objects, and ROT keys are added to the artifact type as key properties or
 * key arguments. The abstract and dynamic flags passed to the constructor are only reported back.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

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

public class JavaArtifactTypeDetailRegistrationSource implements IArtifactTypeDetailRegistrationSource
{
    /**
     * Root element of the type definition; parseNodeTypes sorts its direct children into the four
     * section fields below.
     */
    private Node m_artifactTypeNode;
    private Node m_propertiesXMLNode;
    private Node m_relationshipsXMLNode;
    private Node m_rotkeysXMLNode;
    private Node m_locatorsXMLNode;
	
	/**
	 * Set once parseNodeTypes has scanned the children, so any later call to it does nothing.
	 */
	private boolean m_bNodeParsed;
	
	   /**
	    * Taken from the constructor and returned unchanged by isAbstract and isDynamic.
	    */
	   boolean m_bAbstractClass;
	   boolean m_bDynamic;


	   /**
	    * Parses eagerly, so each register method finds the section fields already set when it
	    * runs.
	    */
	   public JavaArtifactTypeDetailRegistrationSource(Node artifactTypeNode, boolean bAbstractClass, boolean bDynamic)
			   throws Exception
			   {
		   m_artifactTypeNode = artifactTypeNode;
		   m_bAbstractClass = bAbstractClass;
		   m_bDynamic = bDynamic;
		   parseNodeTypes();
			   }

	   private void parseNodeTypes()
			   throws Exception
	   {
		   if (!m_bNodeParsed)
		   {

			   NodeList artifactTypeXMLNodes = m_artifactTypeNode.getChildNodes();

			   int count = artifactTypeXMLNodes.getLength();
			   for( int i = 0; i< count; i++ )
			   {
				   Node currentNode = artifactTypeXMLNodes.item(i);
				   // Only element children count; text and comment nodes between elements are
				   // skipped.
				   if ( currentNode.getNodeType() == Node.ELEMENT_NODE )
				   {
					   // Alias, Category and unknown names set no field. If a section name appears
					   // twice, the later element replaces the earlier one.
					   if (  currentNode.getNodeName()  != "Alias"
							   &&  currentNode.getNodeName()  != "Category")
					   {
						   if (  currentNode.getNodeName()  == "Properties")
						   {
							   m_propertiesXMLNode =  currentNode;
						   }
						   else if (  currentNode.getNodeName()  == "Relationships")
						   {
							   m_relationshipsXMLNode =  currentNode;
						   }
						   else if (  currentNode.getNodeName()  == "Locators")
						   {
							   m_locatorsXMLNode = currentNode;
						   }
						   else if (  currentNode.getNodeName()  == "ROTKeys")
						   {
							   m_rotkeysXMLNode = currentNode;
						   }
					   }
				   }
			   }

			   m_bNodeParsed = true;
		   }
	   }

	   public boolean isAbstract()
	   {
		   return m_bAbstractClass;
	   }

	   public boolean isDynamic()
	   {
		   return m_bDynamic;
	   }

	   public void registerGraphicsFormatTypes( ArtifactType artifactType )
			   throws Exception
			   {
			   }

	   public void registerLocatorTypes( ArtifactType artifactType )
			   throws Exception
			   {
		   // Locators come from the Locators section stored at parse time.
		   processAllLocatorsXMLNode( m_locatorsXMLNode, (JavaArtifactType)artifactType,
				   artifactType.getTypeContainer() );
			   }

	   private void processAllLocatorsXMLNode( Node locatorsNode, JavaArtifactType artifactType,
			   TypeContainer typeContainer )
					   throws Exception
	   {
		   // Get the default display name and default immutable ID.
		   NamedNodeMap attributes = locatorsNode.getAttributes();
		   // DefaultDisplayName and DefaultImmutableID name the locators that get the extra
		   // default flags in processLocatorXMLNode. Either attribute may be absent and is then
		   // null.
		   String defaultDisplayName =  XMLUtilities.getXMLStringValue( attributes,  "DefaultDisplayName", null );
		   String defaultIDName = XMLUtilities.getXMLStringValue( attributes,  "DefaultImmutableID", null );

		   NodeList childNodes = locatorsNode.getChildNodes();
		   int count = childNodes.getLength();
		   for( int i = 0; i<count; i++ )
		   {
			   Node currentNode = childNodes.item(i);
			   if ( currentNode.getNodeType() == Node.ELEMENT_NODE )
			   {
				   // Each element child is one locator, and its element name becomes the locator
				   // name.
				   processLocatorXMLNode( currentNode, artifactType, typeContainer,
						   defaultDisplayName, defaultIDName );
			   }
		   }
		   ArtifactLocatorTypeCollection locatorTypes = (ArtifactLocatorTypeCollection)artifactType.getLocatorTypes();
	   }

	   private void processLocatorXMLNode( Node locatorNode, JavaArtifactType artifactType,
			   TypeContainer typeContainer, String defaultDisplayName, String defaultIDName  )
					   throws Exception
					   {
		   NamedNodeMap attributes = locatorNode.getAttributes();
		   // The element name, not an attribute, is the locator name, and it is compared with both
		   // defaults below. Key falls back to 0 and RelativeType to null when absent.
		   String locatorName =  locatorNode.getNodeName();

		   // Get the locator Key
		   int iLocatorKey =  XMLUtilities.getXMLIntegerValue( attributes, "Key", 0 );

		   // Get the relative type.
		   String relativeTypeName =  XMLUtilities.getXMLStringValue( attributes, "RelativeType", null );

		   // get display name and other attributes.
		   boolean bDisplayName =  XMLUtilities.getXMLBooleanValue( attributes, "isDisplayName", false );
		   boolean bImmutableID =  XMLUtilities.getXMLBooleanValue( attributes, "ImmutableID", false );
		   // Flag bits build up by OR, so the cases combine. A locator marked isDisplayName and
		   // named as the default display name ends with 2 | 0xa = 0xa. Adding ImmutableID gives
		   // 0xb, and also being the default ID name gives 0xf.
		   long lFlags=0;
		   if ( bDisplayName )
		   {
			   lFlags |= 2L;
		   }
		   // is the name is the default name?
		   if (locatorName.equals(defaultDisplayName) )
		   {
			   // A null default never equals the name, so no default flag is set when the
			   // attribute is missing.
			   lFlags |= 0xaL;
		   }
		   if ( bImmutableID )
		   {
			   lFlags |= 1L;
		   }
		   // is the name is the default name?
		   if (locatorName.equals(defaultIDName) )
		   {
			   // As with the display name, OR keeps any bits already set, so a locator may carry
			   // both default groups at once.
			   lFlags |= 5L;
		   }

		   ArtifactLocatorType locatorType;

		   // A non-empty RelativeType makes a relative locator bound to that type, found by name
		   // in the type container; otherwise the locator is absolute. Both kinds get a null
		   // provider.
		   if ( relativeTypeName != null && !relativeTypeName.equals(""))
		   {
			   ArtifactType relativeType = typeContainer.findArtifactType(relativeTypeName);
			   locatorType = new JavaArtifactLocatorType_Relative(iLocatorKey,locatorName,artifactType,relativeType,lFlags, null);
		   }
		   else
		   {
			   locatorType = new JavaArtifactLocatorType_Absolute(iLocatorKey,locatorName,artifactType,lFlags, null);
		   }

		   // Arguments
		   Node argumentsNode = XMLUtilities.findFirstChildNode( locatorNode, "Arguments", Node.ELEMENT_NODE   );
		   // A locator without an Arguments element gets no arguments.
		   if ( argumentsNode != null )
		   {
			   processLocatorAllArgumentsXMLNode( locatorType, argumentsNode ,artifactType, typeContainer );
		   }
					   }

	   private void processLocatorAllArgumentsXMLNode( ArtifactLocatorType locatorType, Node argumentsNode, JavaArtifactType artifactType,
			   TypeContainer typeContainer )
					   throws Exception
	   {
		   // Argument IDs start at 1 and follow element order: three argument elements get IDs 1,
		   // 2 and 3, and whitespace or other non-element nodes between them do not advance the
		   // count.
		   int iCurrentArgumentID = 0;
		   NodeList childNodes = argumentsNode.getChildNodes();
		   int count = childNodes.getLength();
		   for( int i = 0; i <count; i++ )
		   {
			   Node currentNode = childNodes.item(i);
			   if ( currentNode.getNodeType() == Node.ELEMENT_NODE )
			   {
				   iCurrentArgumentID++;
				   processLocatorArgumentXMLNode( locatorType, iCurrentArgumentID, currentNode , artifactType, typeContainer );
			   }
		   }
	   }

	   private void processLocatorArgumentXMLNode( ArtifactLocatorType locatorType, int iArgumentID, Node argumentNode,
			   JavaArtifactType artifactType, TypeContainer typeContainer )
					   throws Exception
	   {
		   NamedNodeMap attributes = argumentNode.getAttributes();
		   String argName = argumentNode.getNodeName();
		   boolean bRequired = XMLUtilities.getXMLBooleanValue( attributes, "Required", false );
		   String defaultValue = XMLUtilities.getXMLStringValue( attributes,"Default", null );

		   // An argument whose name matches one of the artifact type's property types reuses that
		   // property's definition. Otherwise the argument's own Type and SemanticDataType
		   // attributes describe it.
		   ArtifactPropertyType propertyType = artifactType.findPropertyType(argName);
		   if (propertyType  != null)
		   {
			   locatorType.addArgument(iArgumentID,artifactType.getName(),propertyType,defaultValue,bRequired);
		   }
		   else
		   {
			   // no property type, must be declared here.
			   String DataTypeName = XMLUtilities.getXMLStringValue(attributes,
					   "Type", null);
			   String semanticDataTypeStr = XMLUtilities.getXMLStringValue(attributes,
					   "SemanticDataType", null);
			   if (semanticDataTypeStr == null)
			   {
				   // A missing SemanticDataType is read as kNone before parsing.
				   semanticDataTypeStr = "kNone";
			   }
			   int iSemanticDataType =  SemanticDataTypeValidator.parseTypeString(semanticDataTypeStr);


			   // Arguments declared here are registered with a maximum size of -1.
			   long maxSize = -1;
			   int dataTypeID = DataTypeUtilities.getDataTypeId(DataTypeName);
			   locatorType.addArgument(iArgumentID,artifactType.getName(),
					   argName,
					   dataTypeID,
					   iSemanticDataType,
					   maxSize,
					   defaultValue,
					   bRequired);
		   }
	   }

	   public void registerPropertyTypes( ArtifactType thisArtifactType )
			   throws Exception
			   {

		   // Parses on demand if the section fields have not been filled yet.
		   if (!m_bNodeParsed)
		   {
			   parseNodeTypes();
		   }

		   // What properties to register.
		   NamedNodeMap attributes =  m_propertiesXMLNode.getAttributes();
		   // RegisterAllProduct only produces a trace message; the property elements below are
		   // processed the same way whether it is set or not.
		   boolean bRegisterAllProduct =  XMLUtilities.getXMLBooleanValue( attributes, "RegisterAllProduct", false );
		   if (bRegisterAllProduct)
		   {
			   String msg = CDAMessage.getMessageString( "com.ibm.uspm.cda.resources.CDAKernel",
					   ResourceFile.getResourceCodeString(276),
					   new Object[]{ thisArtifactType.getName() } );

			   CDATrace.Trace( 72,
					   3,
					   msg, getClass() );

		   }
		   NodeList PropertyXMLNodes = m_propertiesXMLNode.getChildNodes();
		   int count = PropertyXMLNodes.getLength();
		   // Each element child of the Properties section is handled as one property type.
		   for( int i = 0; i<count; i++ )
		   {
			   Node currentNode = PropertyXMLNodes.item(i);
			   if ( currentNode.getNodeType() == Node.ELEMENT_NODE )
			   {
				   processPropertyTypeXMLNode( thisArtifactType, currentNode );
			   }
		   }
			   }


	   private void processPropertyTypeXMLNode( ArtifactType thisArtifactType, Node propertyTypeNode )
			   throws Exception
			   {
		   NamedNodeMap attributes = propertyTypeNode.getAttributes();
		   // The element name is the property name, and it is the name reported in the
		   // missing-MethodName error.
		   String name =  propertyTypeNode.getNodeName();

		   String dataTypeName = XMLUtilities.getXMLStringValue(attributes, "Type", null);
		   // An absent or empty Type falls back to String.
		   if (dataTypeName == null || dataTypeName.equals(""))
		   {
			   dataTypeName = "String";
		   }
		   DataTypeUtilities.getDataTypeId(dataTypeName);

		   String semanticDataTypeStr = XMLUtilities.getXMLStringValue(attributes, "SemanticDataType", null);
		   if (semanticDataTypeStr == null)
		   {
			   semanticDataTypeStr = "kNone";
		   }
		   SemanticDataTypeValidator.parseTypeString(semanticDataTypeStr);

		   // Direct property.
		   String isDirectStr  = XMLUtilities.getXMLStringValue(attributes, "isDirectProperty", null);
		   // Boolean.valueOf is true only for the text true, in any letter case. So a missing
		   // isDirectProperty gives bOverride true and needs no MethodName, while
		   // isDirectProperty="true" makes MethodName mandatory.
		   boolean bOverride =  !Boolean.valueOf(isDirectStr).booleanValue();

		   String methodName = null;
		   if (!bOverride)
		   {
			   methodName  = XMLUtilities.getXMLStringValue(attributes,"MethodName", null);
			   if (methodName == null)
			   {
				   // Error 277 carries the adapter name, the artifact type name and the property
				   // name.
				   throw new RSEKernelException(277, new Object[]{thisArtifactType.getAdapter().getName(),thisArtifactType.getName(),name});
			   }
		   }

		   // Now process the children types.
		   NodeList childNodes = propertyTypeNode.getChildNodes();
		   int count = childNodes.getLength();
		   for( int i = 0; i<count; i++ )
		   {
			   Node currentNode = childNodes.item(i);
			   if ( currentNode.getNodeType() == Node.ELEMENT_NODE )
			   {
				   if (  currentNode.getNodeName()  != "Alias")
				   {

					   if (  currentNode.getNodeName()  == "Category")
					   {
					   }
				   }
			   }
		   }

			   }

	   public void registerRelationshipTypes( ArtifactType thisArtifactType )
			   throws Exception
			   {
		   if (!m_bNodeParsed)
		   {
			   parseNodeTypes();
		   }
		   // Now process the children types.
		   if ( m_relationshipsXMLNode == null )
		   {
			   // A type with no Relationships section registers no relationships.
			   return;
		   }
		   NodeList RelationshipXMLNodes = m_relationshipsXMLNode.getChildNodes();
		   int count = RelationshipXMLNodes.getLength();
		   for( int i = 0; i<count; i++ )
		   {
			   Node currentNode = RelationshipXMLNodes.item(i);
			   if ( currentNode.getNodeType() == Node.ELEMENT_NODE )
			   {
				   processRelationshipTypeXMLNode( thisArtifactType, currentNode );
			   }
		   }
			   }

	   private void processRelationshipTypeXMLNode( ArtifactType thisArtifactType, Node relationshipTypeNode )
			   throws Exception
			   {
		   NamedNodeMap attributes = relationshipTypeNode.getAttributes();
		   String name =  relationshipTypeNode.getNodeName();

		   // RelatedArtifactType
		   String type =  XMLUtilities.getXMLStringValue(attributes,  "RelatedArtifactType", null);
		   // RelatedArtifactType is required; when it is absent or empty, the else branch throws
		   // error 278 naming that attribute.
		   if (type != null && !type.equals(""))
		   {
			   // The related type is turned into its ID in the type container. With assertions
			   // enabled, a negative ID only raises a warning and registration goes on.
			   int iRelatedArtifactTypeID =  thisArtifactType.getTypeContainer().findArtifactTypeID( type );
			   String strCardinality =  XMLUtilities.getXMLStringValue(attributes,  "Cardinality", null);
			   // Cardinality is required, and error 278 names it when it is missing or empty.
			   if (strCardinality == null || strCardinality.equals(""))
			   {
				   throw new RSEKernelException(278, new Object[]{"Cardinality",thisArtifactType.getAdapter().getName(),thisArtifactType.getName(),name});
			   }
			   int iCardinality=  RelationshipType.parseCardinalityString(strCardinality);
			   if ( Assert.isEnabled() )
					   Assert.warning(iRelatedArtifactTypeID > -1, getClass() );

			   // Unlike properties, isDirectRelationship is read as a boolean that defaults to
			   // false. A relationship is therefore overridden unless it is marked direct, and a
			   // direct one must name a MethodName.
			   boolean bOverride  = !  XMLUtilities.getXMLBooleanValue(attributes, "isDirectRelationship", false);

			   String methodName = null;
			   if (!bOverride)
			   {
				   methodName  = XMLUtilities.getXMLStringValue(attributes, "MethodName", null);
				   if (methodName == null)
				   {
					   throw new RSEKernelException(278, new Object[]{"MethodName",thisArtifactType.getAdapter().getName(),thisArtifactType.getName(),name});
				   }
			   }

			   // Builds the relationship from the owning artifact type, its element name, the
			   // parsed cardinality, the related type ID and the override flag.
			   new JavaRelationshipType( thisArtifactType, name, 0,
					   iCardinality, iRelatedArtifactTypeID, false, bOverride, null );

			   // Now process the children types.
			   NodeList childNodes = relationshipTypeNode.getChildNodes();
			   int count = childNodes.getLength();
			   for( int i = 0; i<count; i++ )
			   {
				   Node currentNode = childNodes.item(i);
				   if ( currentNode.getNodeType() == Node.ELEMENT_NODE )
				   {
					   if (  currentNode.getNodeName()  != "Alias")
					   {

						   if (  currentNode.getNodeName()  == "Category")
						   {
						   }
					   }
				   }
			   }

		   }
		   else
		   {
			   // Error 278's arguments are the missing attribute's name, the adapter name, the
			   // artifact type name and the relationship name.
			   throw new RSEKernelException(278, new Object[]{"RelatedArtifactType",thisArtifactType.getAdapter().getName(),thisArtifactType.getName(),name});
		   }
			   }

	   public void registerROTKeyTypes( ArtifactType artifactType )
			   throws Exception
			   {
		   if (!m_bNodeParsed)
		   {
			   parseNodeTypes();
		   }
		   // Parses on demand, then hands the ROTKeys section, which may be null, to
		   // processROTKeysXMLNode.
		   processROTKeysXMLNode( m_rotkeysXMLNode, (JavaArtifactType)artifactType, artifactType.getTypeContainer() );
			   }

	   private void processROTKeysXMLNode( Node rotKeysNode, JavaArtifactType artifactType,
			   TypeContainer typeContainer )
					   throws Exception
	   {
		   int iCurrentArgumentID = 0;
		   // A type with no ROTKeys section registers no keys.
		   if ( rotKeysNode == null )
		   {
			   return;
		   }
		   NodeList childNodes = rotKeysNode.getChildNodes();
		   int count = childNodes.getLength();
		   for( int i = 0; i <count; i++ )
		   {
			   Node currentNode = childNodes.item(i);
			   if ( currentNode.getNodeType() == Node.ELEMENT_NODE )
			   {
				   iCurrentArgumentID++;
				   // Each element child of ROTKeys is one key, and its element name becomes the
				   // key name.
				   processROTKeyXMLNode( currentNode, artifactType, typeContainer );
			   }
		   }
	   }

	   private void processROTKeyXMLNode( Node rotKeyNode, JavaArtifactType artifactType,
			   TypeContainer typeContainer )
					   throws Exception
	   {
		   NamedNodeMap attributes = rotKeyNode.getAttributes();
		   String keyName =  rotKeyNode.getNodeName();
		   boolean isProperty = XMLUtilities.getXMLBooleanValue(attributes, "isProperty", false);
		   // argumentID falls back to 0 when absent. With assertions enabled, a value that is not
		   // positive only raises a warning.
		   int argumentID = XMLUtilities.getXMLIntegerValue(attributes,"argumentID",0);

		   if (Assert.isEnabled())
		   {
			   Assert.warning( argumentID  > 0, getClass() );
		   }

		   // isProperty decides whether the key is registered as a key property or as a key
		   // argument under the same ID and name.
		   if (isProperty)
			   artifactType.addKeyProperty(argumentID, keyName);
		   else
			   artifactType.addKeyArgument(argumentID, keyName);
	   }

}
