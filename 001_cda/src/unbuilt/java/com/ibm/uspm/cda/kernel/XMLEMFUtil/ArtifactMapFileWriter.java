package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.utilities.StringUtilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.w3c.dom.Element;

/**
 * Used for reading and writing EMF Adapter data persisted in XML files to/from memory
 */

public class ArtifactMapFileWriter extends ArtifactMapFile {

    public ArtifactMapFileWriter(boolean bPrintToLog) {
        super(bPrintToLog);
    }

    /**
     * Returns EMF class name to CDA artifact type name for every EClass in every package. Because
     * a HashMap keeps the last put, a later package overwrites an earlier class with the same
     * simple name.
     */
    public Map processMap(int indentLevel, String adapterName, List emfPackageList) {

        // create necessary element for this adapter's ArtifactTypes
        Element artifactTypesElem = getOrCreateElement(indentLevel, m_adapterXMLDocument, XML_ADAPTER_ELEM_ARTIFACTTYPES);

        Map emfTocdaClassNameMap = new HashMap();

        // process each EMF Package
        for (Iterator it = emfPackageList.iterator(); it.hasNext(); ) {
            EPackage currentPackage = (EPackage) it.next();

            // process EMF package contents
            generateEMFPackage(indentLevel, currentPackage, artifactTypesElem, emfTocdaClassNameMap);
        }


        return emfTocdaClassNameMap;
    }

    protected void generateEMFPackage(int indentLevel, EPackage ePackage, Element artifactTypesElem, Map emfTocdaClassNameMap) {
        EList eContents = ePackage.getEClassifiers();

        for (Iterator iter = eContents.iterator(); iter.hasNext(); ) {
            EClassifier currentClassifier = (EClassifier) iter.next();

            // only classes are processed
            if (currentClassifier instanceof EClass) {
                String emfName = currentClassifier.getName();

                // Lookup artifactType element with EMF name equal to the EMF class name
                Element artifactTypeElem = findElementWithAttributeValue(artifactTypesElem, "EMFName", emfName);
                String cdaName = null;

                // if artifactType is not found, create a default element and attribute
                if (artifactTypeElem == null) {
                    cdaName = StringUtilities.capitalize(emfName);
                    artifactTypeElem = createElement(indentLevel, artifactTypesElem, cdaName);

                    // create the EMF attribute
                    setAttribute(indentLevel, artifactTypeElem, "EMFName", emfName);

                    // Create mapping of EMF class name to CDA artifact type name
                    emfTocdaClassNameMap.put(emfName, cdaName);
                } else {
                    // An existing element's name is kept as the CDA name instead of being
                    // regenerated.
                    emfTocdaClassNameMap.put(emfName, artifactTypeElem.getNodeName());
                }

                // extract superclass names
                processSuperTypes(indentLevel, (EClass) currentClassifier, artifactTypeElem);

            }
        }
    }

    /**
     * Extends is created only when the class has at least one supertype. Supertypes are listed by
     * EMF name, not by their mapped CDA name.
     */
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
