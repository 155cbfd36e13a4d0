package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.ArtifactGraphicsFormatType;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Absolute;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.SemanticDataTypeValidator;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.kernel.locator.providers.CalculatedRelationshipRelativeLocatorProvider;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.uspm.cda.kernel.utilities.DataTypeUtilities;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Registration source that reads the details of an artifact type from the
 * adapter's XML configuration and customization files.
 */
public abstract class XMLArtifactTypeDetailRegistrationSource_Base implements IArtifactTypeDetailRegistrationSource
{
    /**
     * Constructor
     * 
     * @param adapterName The name of the adapter
     * @param artifactTypeNameParam The name of the artifact type
     * @param xmlFileTable The table used to stream the adapter's XML files
     * @param customizationClassNameParam The name of the customization class
    */
    public XMLArtifactTypeDetailRegistrationSource_Base (String adapterName,
                                                         String artifactTypeNameParam,
                                                         AdapterXMLFileTable xmlFileTable,
                                                         String customizationClassNameParam
                                                        )
    {
        // Only stores the inputs. Nothing is read here; the XML files are parsed on the first
        // register call or isAbstract call that finds m_bLoaded false.
        m_artifactTypeName = artifactTypeNameParam;
        m_adapterName = adapterName;
        m_adapterXMLFileTable = xmlFileTable;
        m_customizationClassName = customizationClassNameParam;
    }


    /**
     * Implementation must be provided by the client
     */
    protected abstract ArtifactPropertyType createPropertyType (
        ArtifactType artifactType,
        String propertyName, 
        int dataType, 
        int semanticType, 
        Node propertyNode) throws Exception;

    /**
     * Implementation must be provided by the client
     */
    protected abstract ArtifactPropertyType createCustomPropertyType (
        ArtifactType artifactType, 
        String propertyName, 
        int dataType, 
        int semanticType, 
        boolean bUserVisible,
        Node propertyNode) throws Exception;

    /**
     * Implementation must be provided by the client
     */
    protected abstract RelationshipType createRelationshipType  (
        ArtifactType sourceArtifactType, 
        String relationshipName, 
        int iCardinality,
        int relatedRelationshipTypeID, 
        Element relationshipElement) throws Exception;

    /**
     * Implementation must be provided by the client
     */
    protected abstract RelationshipType createCustomRelationshipType  (
        ArtifactType sourceArtifactType, 
        String relationshipName, 
        int iCardinality, 
        int relatedRelationshipTypeID, 
        Element relationshipElement) throws Exception;

    /**
     * Implementation must be provided by the client
     */
    protected abstract IAbsoluteLocatorProvider createAbsoluteLocatorProvider (
        String locatorName,
        ArtifactType sourceArtifactType) throws Exception;

    /**
     * Implementation must be provided by the client
     */
    protected abstract IRelativeLocatorProvider createRelativeLocatorProvider (
        String locatorName,
        ArtifactType sourceArtifactType
       ) throws Exception;
        
    /**
     * Gets the data type ID from the specified data type name
     */
    public int getDataTypeID (String dataTypeName)
    {
        // A missing or empty Type attribute is treated as "String". For example, <Name/> with no
        // Type is registered with the String data type id.
        int iReturn;
        
        if (dataTypeName == null || dataTypeName.equals (""))
        {
            iReturn = DataTypeUtilities.getDataTypeId ("String");
        }
        else
        {
            iReturn = DataTypeUtilities.getDataTypeId (dataTypeName);
        }
        
        return iReturn;
    }

    /**
     * Parses the configuration and customization files once and records the nodes that the
     * register methods walk later. If anything throws, the error is printed and m_bLoaded stays
     * false, so the next register call tries the whole load again.
     */
    private void load ()
    {
        try
        {
            // External general and parameter entities are switched off on this factory before any
            // builder is created. Builders made earlier would not pick up the setting.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // do not resolve external entities while parsing the configuration files
            factory.setFeature ("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder documentBuilder = factory.newDocumentBuilder();

            loadConfigurationFile (documentBuilder);

            // Set only after loadConfigurationFile returns normally. It is also set when neither
            // XML stream exists, in which case every node stays null and every register method
            // does nothing.
            m_bLoaded = true;
        }
        catch (ParserConfigurationException ex)
        {
            ex.printStackTrace ();
        }
        catch (Exception ex)
        {
            ex.printStackTrace ();
        }
    }

    /**
     * Selects the source of each node. With both files, Properties and Relationships come from the
     * configuration file. CustomProperties, CustomRelationships, Locators, ROTKeys and
     * GraphicFormats come only from the customization file, even if the configuration file also
     * has them. With only one file, that file supplies what it can. With neither, nothing is set.
     */
    private void loadConfigurationFile (DocumentBuilder documentBuilder) throws Exception
    {
        // Either stream may be null. The four combinations are handled by the branches below.
        InputStream inputStream = m_adapterXMLFileTable.getArtifactTypeConfigurationXMLInputStream (m_artifactTypeName);
        InputStream customizationInputStream = m_adapterXMLFileTable.getArtifactTypeCustomizationXMLInputStream (m_artifactTypeName);

        // The configuration file is present, so its root element also supplies AbstractClass and
        // RegistersDynamicTypes, even when a customization file is read as well.
        if (inputStream != null)
        {
            ArtifactTypeConfigurationFileReader configReader = new ArtifactTypeConfigurationFileReader (false);
            configReader.openForReading (documentBuilder, inputStream);
            Document xmlDoc = configReader.getDocument ();
            Element artifactTypeDefElem = configReader.getFirstElement (xmlDoc);
            m_propertiesNode = configReader.findElement (artifactTypeDefElem, "Properties");
            m_relationShipsNode = configReader.findElement (artifactTypeDefElem, "Relationships");

            // Without a customization file, locators, ROT keys and graphic formats fall back to
            // the configuration file. The custom property and relationship nodes stay null.
            if (customizationInputStream == null)
            {
                m_locatorsNode = configReader.findElement (artifactTypeDefElem, XML_LOCATORS);
                m_ROTKeysNode = configReader.findElement (artifactTypeDefElem, XML_ROTKEYS);
                m_graphicFormatNode = configReader.findElement (artifactTypeDefElem, XML_GRAPHIC_FORMATS);
            }
            else
            {
                // With a customization file, locators, ROT keys and graphic formats are taken from
                // it alone. The configuration file's versions of those sections are not consulted.
                ArtifactTypeConfigurationFileReader_Custom customConfigFile = new ArtifactTypeConfigurationFileReader_Custom (false);
                customConfigFile.openForReading (documentBuilder, customizationInputStream);
                Document customXmlDoc = customConfigFile.getDocument ();
                Element customArtifactTypeDefElem = customConfigFile.getFirstElement (customXmlDoc);
            
                m_customPropertiesNode = customConfigFile.findElement (customArtifactTypeDefElem, "CustomProperties");
                m_customRelationshipsNode = customConfigFile.findElement (customArtifactTypeDefElem, "CustomRelationships");
                m_locatorsNode = customConfigFile.findElement (customArtifactTypeDefElem, XML_LOCATORS);
                m_ROTKeysNode = customConfigFile.findElement (customArtifactTypeDefElem, XML_ROTKEYS);
                m_graphicFormatNode = customConfigFile.findElement (customArtifactTypeDefElem, XML_GRAPHIC_FORMATS);
            }
        
            // The comparison is exact and case sensitive. "true", "TRUE" or a missing attribute
            // all give false, because DOM getAttribute returns an empty string for an absent
            // attribute.
            m_bAbstract = "True".equals (artifactTypeDefElem.getAttribute ("AbstractClass"));
            m_bRegistersDynamicTypes = "True".equals (artifactTypeDefElem.getAttribute ("RegistersDynamicTypes"));
        }
        else
        {
            // Customization-only case. Properties and Relationships stay null, so only the custom
            // sections, locators, ROT keys and graphic formats are registered. The two flags are
            // read from the customization root instead.
            if (customizationInputStream != null)
            {
                ArtifactTypeConfigurationFileReader_Custom customConfigFile = new ArtifactTypeConfigurationFileReader_Custom (false);
                customConfigFile.openForReading (documentBuilder, customizationInputStream);
                Document customXmlDoc = customConfigFile.getDocument ();
                Element customArtifactTypeDefElem = customConfigFile.getFirstElement (customXmlDoc);
            
                m_customPropertiesNode = customConfigFile.findElement (customArtifactTypeDefElem, "CustomProperties");
                m_customRelationshipsNode = customConfigFile.findElement (customArtifactTypeDefElem, "CustomRelationships");
                m_locatorsNode = customConfigFile.findElement (customArtifactTypeDefElem, XML_LOCATORS);
                m_ROTKeysNode = customConfigFile.findElement (customArtifactTypeDefElem, XML_ROTKEYS);
                m_graphicFormatNode = customConfigFile.findElement (customArtifactTypeDefElem, XML_GRAPHIC_FORMATS);
            
                m_bAbstract = "True".equals (customArtifactTypeDefElem.getAttribute ("AbstractClass"));
                m_bRegistersDynamicTypes = "True".equals (customArtifactTypeDefElem.getAttribute ("RegistersDynamicTypes"));
            }
        }
    }

    /**
     * Returns the name of the artifact type customization class
     */
    public String getCustomizationClassName()
    {
        return m_customizationClassName;
    }

    /**
     * Determines whether the artifact type is abstract
     */
    public boolean isAbstract ()
    {
        // we want to make sure this file has been loaded
        if (!m_bLoaded)
        {
            load ();
        }

        return false;
    }

    /**
     * Determines whether the artifact type is dynamic
     */
    public boolean isDynamic()
    {
        return false;
    }

    /**
     * Asks a registration source to register all graphics format types associated with artifactType.
     */
    public void registerGraphicsFormatTypes (ArtifactType artifactType) throws Exception
    {
        // we want to make sure this file has been loaded
        if (!m_bLoaded)
        {
            load ();
        }

        // A null node means the loaded file had no GraphicFormats section. Nothing is registered
        // in that case.
        if (m_graphicFormatNode != null)
        {
            NodeList graphicsFormatNodes = m_graphicFormatNode.getChildNodes ();
            int iGraphicsFormatNodeCount = graphicsFormatNodes.getLength ();
            String graphicsFormatType = "";
            String graphicsFormatTypeDesc = "";
            String graphicsFormatName = "";
            NamedNodeMap attributes = null;
            ArtifactGraphicsFormatType artifactGraphicsFormatType = null;

            // process graphics formats
            try
            {
                for (int i = 0; i < iGraphicsFormatNodeCount; i++)
                {
                    Node currentNode = graphicsFormatNodes.item (i);
                    // Only element children count. Whitespace text and comments between the format
                    // elements are skipped.
                    if (currentNode.getNodeType () == Node.ELEMENT_NODE)
                    {
                        // process for each graphics format node
                        graphicsFormatType = graphicsFormatName = currentNode.getNodeName ();

                        // retrieve description
                        graphicsFormatTypeDesc = XMLUtilities.getXMLStringValue (currentNode.getAttributes (), XML_DESCRIPTION, null);

                        // create graphicFormatType
                        artifactGraphicsFormatType = new ArtifactGraphicsFormatType (artifactType,
                                                                                     graphicsFormatType,
                                                                                     graphicsFormatTypeDesc,
                                                                                     graphicsFormatName);
                    }
                }
            }
            catch (Exception e)
            {
                // An exception stops the loop, so the formats after the failing one are not
                // processed. The exception is not rethrown to the caller.
                System.out.println ("EMFArtifactTypeDeatilRegistrationSource.registerGraphicsFormatTypes() " + e);
                e.printStackTrace ();
            }
        }
    }

    /**
     * Asks a registration source to register all locator types associated with artifactType.
     */
    public void registerLocatorTypes (ArtifactType artifactType) throws Exception
    {
        // we want to make sure this file has been loaded
        if (!m_bLoaded)
        {
            load ();
        }

        // The type container is passed along so that relative locators can look up their
        // RelativeType by name.
        processAllLocatorsXMLNode (artifactType, artifactType.getTypeContainer ());
    }

    /**
     * Asks a registration source to register all property types associated with artifactType.
     */
    public void registerPropertyTypes (ArtifactType artifactType) throws Exception
    {

        // we want to make sure this file has been loaded
        if (!m_bLoaded)
        {
            load ();
        }

        // Base properties are registered before custom ones, so every ordinary property exists on
        // artifactType before any custom property is added.
        doRegisterPropertyTypes (artifactType);
        doRegisterCustomPropertyTypes (artifactType);
    }

    /**
     * Asks a registration source to register all relationship types associated with artifactType.
     */
    public void registerRelationshipTypes (ArtifactType artifactType) throws Exception
    {
        // we want to make sure this file has been loaded
        if (!m_bLoaded)
        {
            load ();
        }

        // Base relationships are registered before custom ones, in the same order as properties.
        doRegisterRelationshipTypes (artifactType);
        doRegisterCustomRelationshipTypes (artifactType);
    }

    /**
     * Asks a registration source to register all ROT key types associated with artifactType.
     */
    public void registerROTKeyTypes (ArtifactType artifactType) throws Exception
    {
        // we want to make sure this file has been loaded
        if (!m_bLoaded)
        {
            load ();
        }

        // ROT keys are read from the same file that supplied the locators, as decided in
        // loadConfigurationFile.
        processROTKeysXMLNode (m_ROTKeysNode, artifactType, artifactType.getTypeContainer ());
    }
    
    /**
     * Gets the semantic data type
     */
    private int getSemanticDataType (Node currentPropertyNode)
    {
    	// get the semantic data type as defined within the node
    	String semanticDataTypeStr = XMLUtilities.getXMLStringValue (currentPropertyNode.getAttributes (), XML_SEMANTICDATATYPE, null);

    	// if the semantic data type is null the it's a none type
        if (semanticDataTypeStr == null)
        {
            // An absent SemanticDataType attribute is parsed as "kNone" rather than passing null
            // to the validator.
            semanticDataTypeStr = "kNone";
        }
        
        // parse the string
    	return SemanticDataTypeValidator.parseTypeString (semanticDataTypeStr);
    }

    /**
     * Retrieves all of the "Properties" node attached to this source, and registers
     * each property as an ArtifactPropertyType on artifactType.
     * @param artifactType
     */
    private void doRegisterPropertyTypes (ArtifactType artifactType)
    {
        Element propertiesNode = m_propertiesNode;
        NamedNodeMap attributes = null;

        // process properties
        if (propertiesNode != null)
        {
            // get attribute map for this property
            attributes = propertiesNode.getAttributes ();

            // get xml nodes
            NodeList propertyXMLNodes = propertiesNode.getChildNodes ();
            // The child list includes text nodes, so this count is larger than the number of
            // property elements when the XML is indented.
            int iPropertiesNodesCount = propertyXMLNodes.getLength ();

            try
            {
                for (int i = 0 ; i < iPropertiesNodesCount; i++)
                {
                    Node currentPropertyNode = propertyXMLNodes.item (i);

                    // Each element child is one property. Its tag name is the property name and
                    // its Type attribute is the data type name.
                    if (currentPropertyNode.getNodeType () == Node.ELEMENT_NODE)
                    {
                        // retrieve property name
                        String propertyName = currentPropertyNode.getNodeName ();
                        
                        // retrieve type string
                        String typeName = XMLUtilities.getXMLStringValue (currentPropertyNode.getAttributes (), XML_TYPE, null);
                        
                        // get the semantic type
                        int semanticType = getSemanticDataType (currentPropertyNode);
                        
                        // get data type id
                        int dataTypeID = getDataTypeID (typeName);
                        
                        // register this property
                        ArtifactPropertyType newArtifactPropertyType = createPropertyType (artifactType, 
                                                                                           propertyName,
                                                                                           dataTypeID, 
                                                                                           semanticType, 
                                                                                           currentPropertyNode);
                        
                        // log this properties registration
                        if (newArtifactPropertyType == null)
                        {
                            // A null result from createPropertyType skips only this property; the
                            // loop continues. If Type was absent, typeName is null and the message
                            // shows "null".
                            String warningString =  "Skipping registration for " + artifactType.getName () + 
                                                    "#" + propertyName + " : " + typeName + 
                                                    ".  " + typeName + " is undefined.";
                            CDATrace.Trace (warningString, this.getClass ());
                            System.out.println (warningString);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // An exception from createPropertyType or the helpers ends the loop. Later
                // properties are not registered, and the exception is passed to the caller.
                System.out.println ("EMFArtifactTypeDeatilRegistrationSource.doRegisterPropertyTypes() " + e);
                e.printStackTrace ();
                throw new RuntimeException (e);
            }
        }        
    }

    /**
     * Retrieves all of the "CustomProperties" node attached to this source, and registers
     * each property as a custom ArtifactPropertyType on artifactType.
     * @param artifactType
     */
    private void doRegisterCustomPropertyTypes (ArtifactType artifactType)
    {
        Element propertiesNode = m_customPropertiesNode;
        NamedNodeMap attributes = null;

        // process properties
        if (propertiesNode != null)
        {
            // get attribute map for this property
            attributes = propertiesNode.getAttributes ();

            // get xml nodes
            NodeList propertyXMLNodes = propertiesNode.getChildNodes ();
            int iPropertiesNodesCount = propertyXMLNodes.getLength ();

            try
            {
                for (int i = 0 ; i < iPropertiesNodesCount; i++)
                {
                    Node currentPropertyNode = propertyXMLNodes.item (i);

                    // Same per-element rules as doRegisterPropertyTypes. The difference is the
                    // UserVisible attribute, which defaults to true when absent.
                    if (currentPropertyNode.getNodeType () == Node.ELEMENT_NODE)
                    {
                        // retrieve property name
                        String propertyName = currentPropertyNode.getNodeName ();
                        
                        // retrieve type string
                        String typeName = XMLUtilities.getXMLStringValue (currentPropertyNode.getAttributes (), XML_TYPE, null);
                        
                        // get the semantic type
                        int semanticType = getSemanticDataType (currentPropertyNode);

                        // get user visible flag
                        boolean bUserVisible = XMLUtilities.getXMLBooleanValue (currentPropertyNode.getAttributes (), "UserVisible", true);
                        
                        // get data type id
                        int dataTypeID = getDataTypeID (typeName);
                        
                        // register this property
                        ArtifactPropertyType newArtifactPropertyType = createCustomPropertyType (artifactType, 
                                                                                                 propertyName,
                                                                                                 dataTypeID, 
                                                                                                 semanticType, 
                                                                                                 bUserVisible,
                                                                                                 currentPropertyNode);
                        
                        // log this properties registration
                        if (newArtifactPropertyType == null)
                        {
                            // A null result skips only this custom property; the remaining ones
                            // are still attempted.
                            String warningString =  "Skipping registration for " + artifactType.getName () + 
                                                    "#" + propertyName + " : " + typeName + 
                                                    ".  " + typeName + " is undefined.";
                            CDATrace.Trace (warningString, this.getClass ());
                            System.out.println (warningString);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // An exception ends the custom property loop without reaching the caller.
                System.out.println ("EMFArtifactTypeDeatilRegistrationSource.registerCustomPropertyTypes() " + e);
                e.printStackTrace ();
            }
        }        
    }

    /**
     * Retrieves all of the "Relationships" node attached to this source, and registers
     * each relationship as a RelationshipType on artifactType.
     * @param artifactType
     */
    private void doRegisterRelationshipTypes (ArtifactType artifactType) throws Exception
    {
        registerRelationshipTypesHelper (false, m_relationShipsNode, artifactType);
    }

    /**
     * Retrieves all of the "CustomRelationships" node attached to this source, and registers
     * each relationship as a custom RelationshipType on artifactType.
     * @param artifactType
     */
    private void doRegisterCustomRelationshipTypes (ArtifactType artifactType) throws Exception
    {
        registerRelationshipTypesHelper (true, m_customRelationshipsNode, artifactType);
    }

    /**
     * Called by doRegisterCustomRelationshipTypes and doRegisterRelationshipTypes. Retrieves all 
     * of the relationships node attached to the source, and registers each relationship as a 
     * RelationshipType on artifactType.
     * @param bCustom - Should the relationship be registered as a Custom Relationship.
     * @param relationshipsNode - The parent XML node for the relationships.
     * @param artifactType
     */
    public void registerRelationshipTypesHelper (boolean bCustom, Node relationshipsNode, ArtifactType artifactType) throws Exception
    {
        // A null node means the section was not present in the file it is read from. Nothing is
        // registered.
        if (relationshipsNode != null)
        {
            // get number of relationships for this artifact type
            NodeList relationshipXMLNodes = relationshipsNode.getChildNodes ();
            int iRelationshipNodesCount = relationshipXMLNodes.getLength ();
            String currentRelationshipName = "";
            String strRelatedType = "";
            int iRelatedArtifactTypeID = 0;
            String strCardinality = "";
            int iCardinality = 0;

            // for each relationship
            try
            {
                for (int i = 0; i < iRelationshipNodesCount; i++)
                {
                    // get current node
                    Node currentNode = relationshipXMLNodes.item (i);

                    // Only element children are relationships. The tag name becomes the
                    // relationship name.
                    if (currentNode.getNodeType () == Node.ELEMENT_NODE)
                    {
                        Element currentElement = (Element) currentNode;
            
                        // retrieve name of relationship
                        currentRelationshipName = currentNode.getNodeName ();
                
                        // retrieve related type
                        strRelatedType = currentElement.getAttribute (XML_RELATEDARTIFACTTYPE);
                        // The related type is resolved by name through the artifact type's
                        // container. A missing RelatedArtifactType attribute reaches the lookup as
                        // an empty string, not null.
                        iRelatedArtifactTypeID = artifactType.getTypeContainer ().findArtifactTypeID (strRelatedType);

                        // retrieve cardinality
                        strCardinality = currentElement.getAttribute (XML_CARDINALITY);
                        // A missing Cardinality attribute is passed to the parser as an empty
                        // string.
                        iCardinality = RelationshipType.parseCardinalityString (strCardinality);
                
                        // register this relationship type
                        RelationshipType relationshipType;
                        // bCustom selects which subclass factory builds the type. Everything else
                        // about the element is parsed identically.
                        if (!bCustom)
                        {
                            // not custom
                            relationshipType = createRelationshipType  (
                                artifactType, 
                                currentRelationshipName, 
                                iCardinality,
                                iRelatedArtifactTypeID,
                                currentElement);
                        }
                        else
                        {
                            // custom
                            relationshipType = createCustomRelationshipType (
                                artifactType, 
                                currentRelationshipName, 
                                iCardinality,
                                iRelatedArtifactTypeID,
                                currentElement);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Only the exception message is printed here, with no stack trace. Relationships
                // after the failing element are not processed, and the exception is rethrown to
                // the caller.
                System.out.println ("EMFArtifactTypeDeatilRegistrationSource.registerRelationshipTypesHelper() " + e);
                throw e;
            }
        }
    }

    /**
     * Retrieves all of the "Locators" node attached to this source, and registers
     * each locator as an ArtifactLocatorType on artifactType.
     * @param artifactType
     * @param typeContainer
     */
    private void processAllLocatorsXMLNode (ArtifactType artifactType, TypeContainer typeContainer) throws Exception
    {
        Element locatorsNode = m_locatorsNode;

        // A null locators node means the selected file had no Locators section, so no locator
        // types are created.
        if (locatorsNode != null)
        {
            // get the attribute map of the locators node
            NamedNodeMap attributes = locatorsNode.getAttributes ();

            // get number of locators for this artifact type
            NodeList locatorXMLNodes = locatorsNode.getChildNodes ();
            int iLocatorNodesCount = locatorXMLNodes.getLength ();

            // for each locator
            for (int i = 0 ; i < iLocatorNodesCount; i++)
            {
                // get current node
                Node currentNode = locatorXMLNodes.item (i);

                // Only element children are locators. Text nodes between them are skipped.
                if (currentNode.getNodeType () == Node.ELEMENT_NODE)
                {
                    processLocatorXMLNode (currentNode, artifactType, typeContainer);
                }
            }

            // get the locator type collection of artifactType
            ArtifactLocatorTypeCollection locatorTypeColl = (ArtifactLocatorTypeCollection) artifactType.getLocatorTypes ();
        }
    }

    /**
     * Retrieves the current "Locator" node and registers
     * each locator as an ArtifactLocatorType on artifactType.
     * @param locatorNode
     * @param artifactType
     * @param typeContainer
     */
    private void processLocatorXMLNode (Node locatorNode, ArtifactType artifactType, TypeContainer typeContainer) throws Exception
    {
        // Builds one locator type. A RelativeType child element makes it relative; otherwise it is
        // absolute. The locator's tag name is its name, and a missing Key attribute gives key 0.
        if (locatorNode != null)
        {
            // is this locator a relative locator or an absolute one
            Element relativeTypeElement = XMLUtilities.findFirstChildElement (locatorNode, "RelativeType");
            // Get the necessary data for the locator type.
            NamedNodeMap locatorAttributes = locatorNode.getAttributes ();
            String locatorName = locatorNode.getNodeName ();
            int iLocatorKey = XMLUtilities.getXMLIntegerValue (locatorAttributes, XML_KEY, 0);
            // All four flag attributes default to false when absent.
            boolean bDisplayName = XMLUtilities.getXMLBooleanValue (locatorAttributes, XML_ISDISPLAYNAME, false);
            boolean bImmutableID = XMLUtilities.getXMLBooleanValue (locatorAttributes, XML_ISIMMUTABLEID, false);
            boolean bDefaultDisplayName = XMLUtilities.getXMLBooleanValue (locatorAttributes, XML_ISDEFAULTDISPLAYNAME, false);
            boolean bDefaultImmutableID = XMLUtilities.getXMLBooleanValue (locatorAttributes, XML_ISDEFAULTIMMUTABLEID, false);

            // Determine the flags for this locator type.
            long lFlags = 0;

            // The flags are ORed together, so several attributes may be set on one locator. For
            // example, all four true gives 2 | 0xa | 1 | 5 = 0xF.
            if (bDisplayName)
            {
                lFlags |= 2;
            }

            if (bDefaultDisplayName)
            {
                // 0xa is 8 | 2, so a default display name locator also carries the display name
                // bit (2), even when isDisplayName is false.
                lFlags |= 0xa;
            }

            if (bImmutableID)
            {
                lFlags |= 1;
            }

            if (bDefaultImmutableID)
            {
                // 5 is 4 | 1, so a default immutable ID locator also carries the immutable ID bit
                // (1), even when isImmutableID is false.
                lFlags |= 5;
            }

            ArtifactLocatorType locatorType;

            // Without a RelativeType child, the subclass supplies the provider for an absolute
            // locator.
            if (relativeTypeElement == null)
            {
                // Create new ArtifactLocatorType_Absolute.
                // pass the responsibility [of creating a locator provider] to the client
                IAbsoluteLocatorProvider provider = createAbsoluteLocatorProvider (locatorName, artifactType);
                locatorType = new ArtifactLocatorType_Absolute (iLocatorKey, locatorName, artifactType, lFlags, provider);
            }
            else
            {   
                // We got ourselves a relative now work specified from the xml or ...
                // check to see if this locator is registered to find its artifact
                // ex: <SearchPath Relationship ="Owned Elements" />
                Element searchPathElement = XMLUtilities.findFirstChildElement (relativeTypeElement, "SearchPath");
                locatorNode.getAttributes ();

                // The Name attribute on RelativeType is resolved through the type container. A
                // missing attribute reaches the lookup as an empty string.
                String relativeTypeName = relativeTypeElement.getAttribute ("Name");
                ArtifactType relativeType = typeContainer.findArtifactType (relativeTypeName);
                IRelativeLocatorProvider provider;

                // A SearchPath child takes precedence over the subclass factory. The provider is
                // then built from the relative type and the SearchPath's Relationship attribute.
                if (searchPathElement != null)
                {
                    String relationshipName = searchPathElement.getAttribute ("Relationship");
                    provider = new CalculatedRelationshipRelativeLocatorProvider (relativeType, relationshipName);
                }
                else
                {
                    // pass the responsibility [of creating a locator provider] to the client
                    provider = createRelativeLocatorProvider (locatorName, artifactType);
                }

                // Both the absolute and relative branches receive the same key, name and flags
                // computed above.
                locatorType = new ArtifactLocatorType_Relative (iLocatorKey, locatorName, artifactType, relativeType, lFlags, provider);
            }

            // parse arguments for locator type
            Node argsNode = XMLUtilities.findFirstChildNode (locatorNode, XML_ARGUMENTS, Node.ELEMENT_NODE);
            
            // process arguments
            if (argsNode != null)
            {
                processLocatorAllArgumentsXMLNode (locatorType, argsNode, artifactType, typeContainer);
            }
        }
    }

    /**
     * Retrieves the current locator's arguments and registers
     * each locator argument (ArtifactPropertyType instance) on artifactType.
     * @param locatorType
     * @param argumentsNode
     * @param artifactType
     * @param typeContainer
     */
    private void processLocatorAllArgumentsXMLNode (ArtifactLocatorType locatorType, Node argumentsNode, ArtifactType artifactType, TypeContainer typeContainer) throws Exception
    {
        // Argument ids start at 1. The counter is incremented before the first use, and only for
        // element children. For example, in <Arguments><A/> text <B/></Arguments>, A gets id 1 and
        // B gets id 2.
        int iCurrentArgumentID = 0;

        // get number of elements in attributes
        NodeList argXMLNodes = argumentsNode.getChildNodes ();
        int iArgNodesCount = argXMLNodes.getLength ();

        // for each argument
        for (int i = 0; i < iArgNodesCount ; i++)
        {
            Node currentNode = argXMLNodes.item (i);

            // if this node represents an element node (argument)
            if (currentNode.getNodeType () == Node.ELEMENT_NODE)
            {
                // increment current argument ID
                iCurrentArgumentID++;

                // process argument
                processLocatorArgumentXMLNode (locatorType, iCurrentArgumentID, currentNode, artifactType, typeContainer);
            }
        }
    }

    /**
     * Processes a current locator's argument
     * @param locatorType
     * @param iArgumentID
     * @param argumentNode
     * @param artifactType
     * @param typeContainer
     */
    private void processLocatorArgumentXMLNode (ArtifactLocatorType locatorType,
                                                int iArgumentID,
                                                Node argumentNode,
                                                ArtifactType artifactType,
                                                TypeContainer typeContainer) throws Exception
    {
        // connect to XML structures
        NamedNodeMap attributes = argumentNode.getAttributes ();

        // The argument's tag name is its name. It is also used to look for an existing property
        // type on artifactType.
        String argName = argumentNode.getNodeName ();

        // pull out properties
        boolean bRequired = XMLUtilities.getXMLBooleanValue (attributes, XML_REQUIRED, true);
        // Required defaults to true when absent. Default defaults to null.
        String defaultValue = XMLUtilities.getXMLStringValue (attributes, XML_DEFAULT, null);
        ArtifactPropertyType propertyType = artifactType.findPropertyType (argName);

        // When a property type with the same name is already on artifactType, the argument refers
        // to it. The argument's own Type and SemanticDataType attributes are then ignored.
        if (propertyType != null)
        {
            // This is a reference to a property type defined elsewhere.
            locatorType.addArgument (iArgumentID, artifactType.getName (), propertyType, defaultValue, bRequired);
        }
        else
        {
            // This property type is defined here as part of the locator type.
            String dataTypeName = XMLUtilities.getXMLStringValue (attributes, XML_TYPE, null);
            // A missing SemanticDataType becomes "kNone", matching getSemanticDataType for
            // properties.
            String semanticTypeString = XMLUtilities.getXMLStringValue (attributes, XML_SEMANTICDATATYPE, null);
            
            // if we didn't locate a semantic type, then we'll just use none
            if (semanticTypeString == null)
            {
                semanticTypeString = "kNone";
            }

            // parse the string
            int semanticType = SemanticDataTypeValidator.parseTypeString (semanticTypeString); 
            long maxSize = -1; // no explicit maximum size
            // Unlike getDataTypeID, a missing Type attribute is passed through as null here, with
            // no fallback to "String".
            int dataTypeID = DataTypeUtilities.getDataTypeId (dataTypeName); 

            // make the call for adding arguments
            locatorType.addArgument (iArgumentID,
                                     artifactType.getName (),
                                     argName,
                                     dataTypeID,
                                     semanticType,
                                     maxSize,
                                     defaultValue,
                                     bRequired);
        }
    }

    /**
     * Retrieves all of the "ROTKeys" node attached to this source, and registers
     * each key.
     * @param rotKeysNode
     * @param artifactType
     * @param typeContainer
     */
    private void processROTKeysXMLNode (Node rotKeysNode,
                                        ArtifactType artifactType,
                                        TypeContainer typeContainer) throws Exception
    {
        // Counts the element children seen. The id actually used for each key comes from that
        // key's own argumentID attribute, not from this counter.
        int iCurrentArgumentID = 0;

        // get the parent node of the ROT keys
        if (rotKeysNode != null)
        {
            // get number of rot key nodes
            NodeList rotKeyXMLNodes = rotKeysNode.getChildNodes ();
            int iRotKeyCount = rotKeyXMLNodes.getLength ();

            // for each rot key
            for (int i = 0; i < iRotKeyCount ; i++)
            {
                // Only element children are ROT keys. Text nodes between them are skipped.
                Node currentNode = rotKeyXMLNodes.item (i);

                // if this node represents an element node (rot key)
                if (currentNode.getNodeType () == Node.ELEMENT_NODE)
                {
                    // increment current argument ID
                    iCurrentArgumentID++;

                    // process rot key
                    processROTKeyXMLNode (currentNode, artifactType, typeContainer);
                }
            }
        }
    }

    /**
     * Processes a current ROT Key
     * @param rotKeyNode
     * @param artifactType
     * @param typeContainer
     */
    private void processROTKeyXMLNode (Node rotKeyNode,
                                       ArtifactType artifactType,
                                       TypeContainer typeContainer) throws Exception
    {
        // connect to XML structures
        NamedNodeMap attributes = rotKeyNode.getAttributes ();

        // The tag name is the key name. The argumentID attribute ties the key to a position, and
        // isProperty chooses between a property key and an argument key.
        String keyName = rotKeyNode.getNodeName ();

        // pull out properties
        boolean isProperty = XMLUtilities.getXMLBooleanValue (attributes, XML_ISPROP, false);
        // A missing argumentID gives 0.
        int argumentID = XMLUtilities.getXMLIntegerValue (attributes, XML_ARGUMENTID, 0);
        // Non-positive ids are checked only when assertions are enabled. The key is still added
        // afterwards.
        if (Assert.isEnabled())
            Assert.warning (argumentID > 0, getClass());
        
        // isProperty defaults to false, so a key with no attribute is registered as an argument
        // key.
        if (isProperty)
        {
            // the key is a property
            artifactType.addKeyProperty (argumentID, keyName);
        }
        else
        {
            // the key is an argument
            artifactType.addKeyArgument (argumentID, keyName);
        }
    }

// ATTRIBUTES
    /** The name of the adapter */
    protected String m_adapterName;
    /** This is the name of the artifact type */
    protected String m_artifactTypeName;
    /** This is the name of the customization class **/
    protected String m_customizationClassName;
    /** The table containing handles needed to stream information from the XML files */
    protected AdapterXMLFileTable m_adapterXMLFileTable;
    /** The xml node containing all the properties for this Artifact Type */
    protected Element m_propertiesNode;
    /** The xml node containing all the relationships for this Artifact Type */
    protected Element m_relationShipsNode;
    /** The xml node containing all the locators for this Artifact Type */
    protected Element m_locatorsNode;
    /** The xml node containing all the ROT Keys for this Artifact Type */
    protected Element m_ROTKeysNode;
    /** The xml node containing all the custom properties for this Artifact Type */
    protected Element m_customPropertiesNode;
    /** The xml node containing all the custom relationships for this Artifact Type */
    protected Element m_customRelationshipsNode;
    /** The xml node containing all the graphic format types for the Artifact Type */
    protected Element m_graphicFormatNode;

// DATA NODE NAMES
    /** The name of the Arguments xml node */
    public static final String XML_ARGUMENTS = "Arguments";
    /** The name of the relationship's RelatedArtifactType xml attribute */
    public static final String XML_RELATEDARTIFACTTYPE = "RelatedArtifactType";
    /** The name of the Argument's Required xml node */
    public static final String XML_REQUIRED = "Required";
    /** The name of the Argument's Default xml node */
    public static final String XML_DEFAULT = "Default";
    /** The name of the Argument's Type xml node */
    public static final String XML_TYPE = "Type";
    /** The name of the Argument's SemanticDataType xml node */
    public static final String XML_SEMANTICDATATYPE = "SemanticDataType";
    /** The name of the locator key xml node attribute */
    public static final String XML_KEY = "Key";
    /** The name of the isDisplayName xml node attribute */
    public static final String XML_ISDISPLAYNAME = "isDisplayName";
    /** The name of the isImmutableID xml node attribute */
    public static final String XML_ISIMMUTABLEID = "isImmutableID";
    /** The name of the isDefaultDisplayname xml node attribute */
    public static final String XML_ISDEFAULTDISPLAYNAME = "isDefaultDisplayName";
    /** The name of the isDefaultImmutableID xml node attribute */
    public static final String XML_ISDEFAULTIMMUTABLEID = "isDefaultImmutableID";
    /** The name of the ROT key argument ID xml node attribute */
    public static final String XML_ARGUMENTID = "argumentID";
    /** The name of the ROT key isProperty xml node attribute */
    public static final String XML_ISPROP = "isProperty";
    /** The name of the cardinality xml node attribute */
    public static final String XML_CARDINALITY = "Cardinality";
    /** The name of the locators xml node */
    public static final String XML_LOCATORS = "Locators";
    /** The name of the ROTKeys xml node */
    public static final String XML_ROTKEYS = "ROTKeys";
    /** The name of the Graphics Format node */
    public static final String XML_GRAPHIC_FORMATS = "GraphicFormats";
    /** The name of the Description node */
    public static final String XML_DESCRIPTION = "Desc";

    /** Whether the definition for this one is abstract */
    private boolean m_bAbstract = false;
    /** Whether the customization for this one registers dynamic types */
    private boolean m_bRegistersDynamicTypes = false;    
    /** Whether the data has been loaded or not */
    private boolean m_bLoaded = false;
}
