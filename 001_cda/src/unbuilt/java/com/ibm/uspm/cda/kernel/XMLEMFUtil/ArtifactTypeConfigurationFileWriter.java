package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.utilities.StringUtilities;
import com.ibm.xtools.modeler.internal.ui.dialogs.collections.PropertyCollection;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EEnumImpl;
import org.w3c.dom.Element;

/**
 * Reads EMF Adapter data persisted in XML files  from memory or writes such data to memory
 */

public class ArtifactTypeConfigurationFileWriter extends ArtifactTypeConfigurationFile {

	static final 	public String TRACE_HEADER = "ArtifactTypeConfigurationFile";
	
    public ArtifactTypeConfigurationFileWriter(boolean bPrintToLog) {
        super(bPrintToLog);
    }

    /**
     * Creates or updates the element for one artifact type. Any exception is caught and printed to
     * standard output, so the caller never sees the failure.
     */
    public void processEMFClass(int indentLevel, String artifactTypeName,
                                EClass eClass, Map emfTocdaClassNameMap) {
        try {
			// Look for an element whose name matches the artifact type name, creating it if needed
			Element artifactTypeDefElem = getOrCreateElement(indentLevel, m_adapterXMLDocument,
																artifactTypeName);

			// Check for the 'old' attributes, if they exist, then get rid of them

			if (artifactTypeDefElem.hasAttribute("EMFClass"))
				removeAttribute(artifactTypeDefElem,"EMFClass");

            // set abstract and registersDynamicTypes attributes
            setAttribute_default(indentLevel, artifactTypeDefElem,
                    XML_CLASS_ABSTRACT, "False");
            setAttribute_default(indentLevel, artifactTypeDefElem,
                    XML_CLASS_REGISTERDYNAMIC, "False");

            // Attributes are processed before references.
            processAttributes(indentLevel, eClass, artifactTypeDefElem,
                    emfTocdaClassNameMap);

            processReferences(indentLevel, eClass, artifactTypeDefElem,
                    emfTocdaClassNameMap);
        } catch (Exception e) {
            System.out.println("UML2Reader.createArtifactTypeDOM() " + e);
        }
    }

    private void processAttributes(int indentLevel, EClass eClass,
                                   Element artifactTypeDefElem,
                                   Map emfTocdaClassNameMap) {
        // Extract properties

        EList attributes = eClass.getEAttributes();

        Iterator iter = attributes.iterator();
        // Properties is created only when the class has at least one attribute, so no empty
        // element is written.
        if (iter.hasNext()) {
            Element propertiesElem = getOrCreateElement(indentLevel,
                    artifactTypeDefElem, XML_CLASS_PROPERTIES);

            while (iter.hasNext()) {
                EAttribute currentAttr = (EAttribute) iter.next();
                // Property elements go one indent level deeper, while relationship elements keep
                // the caller's level.
                processAttribute(indentLevel + 1, currentAttr, propertiesElem);
            }
        }
    }

    private void processAttribute(int indentLevel, EAttribute currentAttr,
                                  Element propertiesElem) {
        String emfAttrName = currentAttr.getName();

        // Look up the property by its case sensitive EMF name
        Element propertyElem = findElementWithAttributeValue(propertiesElem, XML_CLASS_PROPERTY_EMFNAME, currentAttr.getName());

        if (propertyElem == null) {
            String cdaAttrName = StringUtilities.capitalize(emfAttrName);
            propertyElem = createElement(indentLevel, propertiesElem,
                    cdaAttrName);

            // create the EMF property name
            setAttribute(indentLevel, propertyElem, XML_CLASS_PROPERTY_EMFNAME, emfAttrName);
        }

        EDataType eDataType = currentAttr.getEAttributeType();

		String dataTypeName; 
		
		// Every enum type is recorded as the single marker "EEnumImpl" instead of its own name.
		if (eDataType instanceof org.eclipse.emf.ecore.impl.EEnumImpl)
			dataTypeName = "EEnumImpl";
		else
			dataTypeName =	eDataType.getName();// EMF data type name

		// Type is set on found and newly created properties alike.
		setAttribute(indentLevel, propertyElem, XML_CLASS_PROPERTY_TYPE,
				dataTypeName);
    }

    private void processReferences(int indentLevel, EClass eClass,
                                   Element artifactTypeDefElem,
                                   Map emfTocdaClassNameMap) {
        // Extract relationships
        EList relationships = eClass.getEReferences();

        Iterator iter = relationships.iterator();

        if (iter.hasNext()) {
            Element relationshipsElem = getOrCreateElement(indentLevel,
                    artifactTypeDefElem, XML_CLASS_RELATIONSHIPS);

            while (iter.hasNext()) {
                EReference currentReference = (EReference) iter.next();
                processReference(indentLevel, currentReference, relationshipsElem,
                        emfTocdaClassNameMap);
            }
        }
    }

    /**
     * Write out current EReference to Element
     *
     * @param indentLevel
     * @param currentReference
     * @param relationshipsElem
     */
    private void processReference(int indentLevel,
                                  EReference currentReference,
                                  Element relationshipsElem,
                                  Map emfTocdaClassNameMap) {

        // Extract the CDA name
        String emfReferenceName = currentReference.getName();
        // The name is computed on every call but used only when a new element has to be created.
        String cdaRelationshipName = getCDARelationshipName(currentReference);

        // Create the relationship element
        Element relationshipElem = findElementWithAttributeValue(relationshipsElem, XML_CLASS_RELATIONSHIP_EMFNAME, emfReferenceName);

        if (relationshipElem == null) {
            relationshipElem = createElement(indentLevel,
                    relationshipsElem, cdaRelationshipName);

            // Set the EMF relationship name
            setAttribute(indentLevel, relationshipElem,
                    XML_CLASS_RELATIONSHIP_EMFNAME, emfReferenceName);
        }

        // Set the artifact type being related to (CDA name mapped from the EMF type name)
        String emfReferenceTypeName = currentReference.getEReferenceType().getName();
        // The map comes from ArtifactMapFileWriter.processMap. A type that was not in those
        // packages yields null here, and that null is passed on as the attribute value.
        String cdaRelatedTypeName = (String) emfTocdaClassNameMap.get(emfReferenceTypeName);

        setAttribute(indentLevel, relationshipElem,
                XML_CLASS_RELATIONSHIP_RELATEDTYPE, cdaRelatedTypeName);

        String cardinality = getCardinaltyName(currentReference);
        setAttribute(indentLevel, relationshipElem, XML_CLASS_RELATIONSHIP_CARDINALITY, cardinality);

        // Semantic associated to the artifact type
        String semantic = "kNone";
        // Every relationship is given the fixed semantic "kNone".
        setAttribute(indentLevel, relationshipElem, XML_CLASS_RELATIONSHIP_SEMANTICDATATYPE, semantic);
    }

    private String getCardinaltyName(EReference currentReference) {
        int minCardinality = currentReference.getLowerBound();
        int maxCardinality = currentReference.getUpperBound();

        // Examples: bounds 0..1 give ZeroToOne and 1..1 give OneToOne. Anything else, such as
        // 0..-1 (EMF's unbounded), 1..-1 or 2..5, gives ZeroToMany, so a lower bound of 1 or more
        // is lost for many-valued references.
        if (minCardinality == 0 && maxCardinality == 1)
            return "ZeroToOne";
        else if (minCardinality == 1 && maxCardinality == 1)
            return "OneToOne";
        else
            // maximum is set to default
            return "ZeroToMany";
    }

    private String getCDARelationshipName(EReference currentReference) {


        // The UI name from PropertyCollection is preferred over the EMF name, and any mismatch is
        // printed to standard output.
        PropertyCollection propCollection = new PropertyCollection(currentReference);
        String cdaRelationshipName;

        if (propCollection == null) {
            // create the CDA name from the EMF name
            cdaRelationshipName = StringUtilities.capitalize(currentReference.getName());
        } else {

            // Report when the UI name differs from the EMF name
            if (propCollection.getName().compareTo(currentReference.getName()) != 0) {
                System.out.println("emfReferenceName (" + currentReference.getName() + ") != UI name (" + propCollection.getName() + ").");

            }

            // Use the UI name from the collection as the CDA name
            cdaRelationshipName = StringUtilities.capitalize(propCollection.getName());
        }

        // In any event, if the relationship name is null or empty, use the EMF name
        if (cdaRelationshipName == null || cdaRelationshipName.equals(""))
            cdaRelationshipName = StringUtilities.capitalize(currentReference.getName());

        return cdaRelationshipName;
    }

    private void processSuperTypes(int indentLevel, EClass eClass, Element artifactTypeDefElem) {
        // list superclass names

        EList superclasses = eClass.getESuperTypes();

        Iterator iter = superclasses.iterator();

        if (iter.hasNext()) {
            Element superclassesElem = getOrCreateElement(indentLevel, artifactTypeDefElem, XML_CLASS_EXTENDS);

            while (iter.hasNext()) {
                EClass currentSuperclass = (EClass) iter.next();

                getOrCreateElement(indentLevel, superclassesElem, currentSuperclass.getName());
            }
        }
    }

}
