/*
 * Writes one adapter's entry into the adapter XML document inherited from the superclass. It finds
 * or creates the Document element, a child element named after the adapter, and that child's
 * EMFPackages element, then adds one element per EMF package carrying its namespace URI. Because
 * elements are fetched with getOrCreateElement, running it again for the same adapter reuses the
 * existing elements.
 */
package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.w3c.dom.Element;

/**
 * Used for writing Adapter data persisted in XML files.
 */

public class AdapterConfigurationFileWriter extends AdapterConfigurationFile {

    public AdapterConfigurationFileWriter(boolean bPrintToLog) {
        super(bPrintToLog);
    }

    public void processAdapter(int indentLevel, String adapterName, List emfPackageList) {

        // Derived from the lower-cased adapter name: for example, "Foo" gives
        // "com.ibm.uspm.cda.adapter.foo".
        String customizationPackage = "com.ibm.uspm.cda.adapter." + adapterName.toLowerCase();

        // create necessary elements for this adapter
        Element documentElem = getOrCreateElement(indentLevel, m_adapterXMLDocument, XML_ADAPTER_ELEM_DOCUMENT);

        Element adapterElem = getOrCreateElement(indentLevel, documentElem, adapterName);

        // set adapter general properties
        setAttribute_default(indentLevel, adapterElem, XML_ADAPTER_ATTR_CUSTOMIZATIONPACKAGE, customizationPackage);
        setAttribute_default(indentLevel, adapterElem, XML_ADAPTER_ATTR_VERSION, "0.1");
        setAttribute(indentLevel, adapterElem, XML_ADAPTER_ATTR_PROTOCOL, XML_EMF_PROTOCOL_NAME);

        // set the individual packages
        Element emfPackagesElem = getOrCreateElement(indentLevel, adapterElem, XML_ADAPTER_ELEM_EMFPACKAGES);

        for (Iterator it = emfPackageList.iterator(); it.hasNext(); ) {
            // The list is raw, so any item that is not an EPackage throws ClassCastException here.
            EPackage currentPackage = (EPackage) it.next();

            // each EPackage becomes its own element under EMFPackages
            String emfPackageName = currentPackage.getClass().getName();
            // The element is named after the package object's runtime class, not the EMF package
            // name. Packages that share an implementation class therefore share one element.
            Element emfPackageElem = getOrCreateElement(indentLevel, emfPackagesElem, emfPackageName);
            String NsURI = currentPackage.getNsURI();
            setAttribute(indentLevel, emfPackageElem, "NsURI", NsURI);
        }
    }
}
