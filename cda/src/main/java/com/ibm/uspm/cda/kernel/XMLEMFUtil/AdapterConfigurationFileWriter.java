/*
 * Builds the adapter configuration DOM for one adapter: a Document root, a child named after the
 * adapter that carries its customization package, version and an EMF protocol tag, and an
 * EMFPackages list with one child per EPackage holding its NsURI. The DOM must already be opened
 * through the inherited openForWriting before processAdapter runs.
 */
package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.adapterprotocol.AdapterConfigurationFile;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.w3c.dom.Element;

/**
 * Writes the adapter configuration file of the XML-based adapter.
 *
 */
public class AdapterConfigurationFileWriter extends AdapterConfigurationFile
{

	public AdapterConfigurationFileWriter(boolean bPrintToLog) 
	{
		super(bPrintToLog);
	}
	
	public void processAdapter(int indentLevel, String adapterName, List emfPackageList)
	{
		// The adapter name is lower-cased into the package suffix, so "RSA" gives
		// com.ibm.uspm.cda.adapter.rsa.
		String customizationPackage = "com.ibm.uspm.cda.adapter." + adapterName.toLowerCase();
		
		Element documentElem = getOrCreateElement(indentLevel, m_adapterXMLDocument, "Document");
		Element adapterElem = getOrCreateElement(indentLevel, documentElem, adapterName);
		setAttribute_default(indentLevel, adapterElem, "CustomizationPackage", customizationPackage);
		setAttribute_default(indentLevel, adapterElem, "Version", "0.1");
		setAttribute(indentLevel, adapterElem, "Protocol", "EMF");
		
		Element emfPackagesElem = getOrCreateElement(indentLevel, adapterElem, "EMFPackages");
		
		Iterator it = emfPackageList.iterator();
		while (it.hasNext())
		{
			EPackage currentPackage = (EPackage) it.next();
			// The child element is named after the package object's Java implementation class, not
			// its EMF package name.
			String emfPackageName = currentPackage.getClass().getName();
			Element emfPackageElem = getOrCreateElement(indentLevel, emfPackagesElem, emfPackageName); 
			String NsURI = currentPackage.getNsURI();
			setAttribute(indentLevel, emfPackageElem, "NsURI", NsURI);
		}
	}

}
