package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.emf.EMFAdapter;
import com.ibm.uspm.cda.kernel.adapterprotocol.emf.EMFArtifactType;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import java.io.InputStream;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XMLArtifactTypeRegistrationSource_Base implements the methods of the IArtifactTypeRegistrationSource that
 * are common to both EMF and the nonEMF adapterprotocol.
 * <p/>
 * Subclasses must implement the method to create the adapter-specific type objects.
 */

public abstract class XMLArtifactTypeRegistrationSource_Base implements
        IArtifactTypeRegistrationSource {

    //-----------------------------------------------------------
    // attributes
    //-----------------------------------------------------------

    protected AdapterXMLFileTable m_adapterXMLFileTable;

    protected String m_adapterName;


    /**
     * Maps a customization class name to the artifact type declared with it. It is filled only by
     * declareArtifactTypes, and a later type with the same name replaces the earlier entry.
     */
    private Hashtable m_customizationClassNameToArtifactTypeMap;


    //-----------------------------------------------------------
    // constructor
    //-----------------------------------------------------------

    public XMLArtifactTypeRegistrationSource_Base(AdapterXMLFileTable adapterTable,
                                             String adapterName) {
        m_adapterXMLFileTable = adapterTable;
        m_adapterName = adapterName;
        m_customizationClassNameToArtifactTypeMap = new Hashtable();
    }


    //-----------------------------------------------------------
    // implementation of public IArtifactTypeRegistrationSource self-initialization API
    //-----------------------------------------------------------

    public void registerArtifactTypes(TypeContainer typeContainer)
            throws Exception {
        // setFeature throws ParserConfigurationException if the parser does not support a feature,
        // so registration then fails before anything is read.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // do not resolve external entities in the artifact type map
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        ArtifactMapFileReader mapFile = new ArtifactMapFileReader(false);
        InputStream inputStream = m_adapterXMLFileTable.getArtifactTypeMapXMLInputStream();
        mapFile.openForReading(db, inputStream);
        Document document = mapFile.getDocument();
        Element artifactTypesElem = mapFile.findElement(document, "ArtifactTypes");
        // Every type is declared before any superclass is linked, so an Extends entry may name a
        // type that appears later in the file.
        declareArtifactTypes(mapFile, typeContainer, artifactTypesElem);
        processAllArtifactTypeSuperclasses(mapFile, typeContainer, artifactTypesElem);
    }


    //-----------------------------------------------------------
    // private and protected methods supporting self-initialization
    //-----------------------------------------------------------

    // Creates an ArtifactType object for each element under
    // the ArtifactTypes element in the XML file.
    // This only creates the artifact type. Superclass specification is done later.
    private void declareArtifactTypes(ArtifactMapFileReader mapFile,
                                      TypeContainer typeContainer,
                                      Element artifactTypesElement)
            throws Exception {
        NodeList childNodes = artifactTypesElement.getChildNodes();
        int count = childNodes.getLength();
        for (int i = 0; i < count; i++) {
            Node childNode = childNodes.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                Element artifactTypeElement = (Element) childNode;

                // The element name itself is the type name. A missing CustomizationClass attribute
                // reads as an empty string, so such types are created but never put in the map.
                String artifactTypeName = artifactTypeElement.getNodeName();
                String customizationClassName =
                        artifactTypeElement.getAttribute("CustomizationClass");

                // The type is created whether or not it has a customization class.
                ArtifactType currentArtifactType = createArtifactType(artifactTypeName, customizationClassName, mapFile, typeContainer, artifactTypeElement);

                if (customizationClassName != null && customizationClassName.length() > 0) {
                    if (currentArtifactType instanceof CustomizableArtifactType) {
                        customizationClassName =
                                qualifyCustomizationClassName(typeContainer, (CustomizableArtifactType) currentArtifactType, customizationClassName);
                    }
                    // The key is the name returned by qualifyCustomizationClassName, so lookups
                    // must use that same form.
                    m_customizationClassNameToArtifactTypeMap.put(customizationClassName, currentArtifactType);
                }
            }
        }
    }


    /**
     * Hook for subclasses that need a different key form, for example a fully qualified name. The
     * value returned becomes the map key that getEMFArtifactType_UsingCustomizationClassName must
     * match.
     */
    protected String qualifyCustomizationClassName(TypeContainer typeContainer, CustomizableArtifactType artifactType, String customizationClassName) {
        // no-op by default
        return customizationClassName;
    }


    // Runs through all of the artifact types under the
    // ArtifactTypes element in the XML file.
    // For each artifact type, adds a superclass type
    // for each of the elements under the Extends element for
    // that artifact type.
    private void processAllArtifactTypeSuperclasses(ArtifactMapFileReader mapFile,
                                                   TypeContainer typeContainer,
                                                   Element artifactTypesElement)
            throws Exception {
        NodeList childNodes = artifactTypesElement.getChildNodes();
        int count = childNodes.getLength();
        for (int i = 0; i < count; i++) {
            Node childNode = childNodes.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                Element artifactTypeElement = (Element) childNode;
                // Types that createArtifactType did not add to the container are skipped here.
                ArtifactType currentArtifactType =
                        typeContainer.findArtifactType(artifactTypeElement.getNodeName());
                if (currentArtifactType != null)
                    processArtifactTypeSuperclasses(currentArtifactType, mapFile, typeContainer, artifactTypeElement);
            }
        }
    }


    /**
     * Only the first Extends child is read. Superclasses are added in document order, names not
     * found in the container are ignored, and the same artifactType is returned on every path.
     */
    protected ArtifactType processArtifactTypeSuperclasses(ArtifactType artifactType, ArtifactMapFileReader mapFile, TypeContainer typeContainer, Element artifactTypeElement) throws Exception {
        Element extendsElement = XMLUtilities.findFirstChildElement(artifactTypeElement, "Extends");
        if (extendsElement != null) {
            NodeList childNodes = extendsElement.getChildNodes();
            int count = childNodes.getLength();
            for (int i = 0; i < count; i++) {
                Node childNode = childNodes.item(i);
                if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element superTypeElement = (Element) childNode;

                    // If superclass specified, find it in type container (should have already created it)
                    ArtifactType superClassType = typeContainer.findArtifactType(superTypeElement.getNodeName());

                    // do NOT create artifact type for superclass if it was not created -
                    // assume it was an error to use a non-existent superclass!

                    if (superClassType != null) {
                        artifactType.addSuperclassType(superClassType);
                    }
                }
            }
            return artifactType;
        }
        return artifactType;
    }


    //-----------------------------------------------------------
    // object creation methods
    //-----------------------------------------------------------

    // Creates the implementation-specific ArtifactType object for an element.
    // Note: At the time this is called, the superclass has not been set.
    protected abstract ArtifactType createArtifactType(String artifactTypeName, String customizationClassName, ArtifactMapFileReader mapFile, TypeContainer typeContainer, Element artifactTypeElement)
            throws Exception;


    /**
     * Returns null for an unknown name. A null name makes Hashtable throw NullPointerException,
     * and a stored type that is not an EMFArtifactType gives ClassCastException.
     */
    public EMFArtifactType getEMFArtifactType_UsingCustomizationClassName(EMFAdapter adapter, String customizationClassName) {
        EMFArtifactType emfArtifactType = (EMFArtifactType) m_customizationClassNameToArtifactTypeMap.get(customizationClassName);
        return emfArtifactType;
    }


}
