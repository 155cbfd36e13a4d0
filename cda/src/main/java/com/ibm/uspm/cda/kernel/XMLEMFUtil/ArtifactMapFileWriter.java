/*
 * Records which artifact type element stands for each EMF class in the given packages, and builds
 * the map from EMF class names to artifact type names that the per-class writers use for related
 * types. processMap walks the packages in list order over an already opened DOM. Each EClass is
 * looked up by its instance class name and added when absent, and its direct supertypes are listed
 * under Extends.
 */
package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.adapterprotocol.ArtifactMapFile;
import com.ibm.uspm.cda.utilities.StringUtilities;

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
 * Generates the mapping file used to track EMF names for artifact types.
 */

public class ArtifactMapFileWriter extends ArtifactMapFile 
{
	public ArtifactMapFileWriter(boolean bPrintToLog)
	{
		super(bPrintToLog);
	}
	
	public Map processMap(int indentLevel, String adapterName, List emfPackageList)
	{
		Element artifactTypesElem = getOrCreateElement(indentLevel, m_adapterXMLDocument, "ArtifactTypes");

		// Keys are simple EClass names, so a class with the same simple name in a later package
		// overwrites the earlier entry.
		Map emfTocdaClassNameMap = new HashMap();
		
		Iterator it = emfPackageList.iterator();
		while (it.hasNext())
		{
			EPackage currentPackage = (EPackage) it.next();
			generateEMFPackage(indentLevel, currentPackage, artifactTypesElem, emfTocdaClassNameMap);
		}
		
		return emfTocdaClassNameMap;
	}

	
	/** Maps every EClass of the given package to an artifact type element */
	protected void generateEMFPackage(int indentLevel, EPackage ePackage, Element artifactTypesElem, 
			                          Map emfTocdaClassNameMap)
	{
		EList eContents = ePackage.getEClassifiers();
				
        for (Iterator iter = eContents.iterator(); iter.hasNext();)
		{
            EClassifier currentClassifier = (EClassifier) iter.next();
            
            if (currentClassifier instanceof EClass)
            {
            	String emfName = currentClassifier.getName();
            	
            	String qualifiedName = currentClassifier.getInstanceClassName();
            	
            	// Matching goes by the qualified instance class name stored in EMFName, while the
            	// map key set below is the simple name.
            	Element artifactTypeElem = findElementWithAttributeValue(
            		artifactTypesElem, "EMFName", qualifiedName);
            	
            	if (artifactTypeElem == null)
            	{
        			String cdaName = StringUtilities.capitalize(emfName);
    				
    				artifactTypeElem = createElement(indentLevel, artifactTypesElem, cdaName);
    				setAttribute(indentLevel, artifactTypeElem, "EMFName", qualifiedName);

    				emfTocdaClassNameMap.put(emfName, cdaName);
            	}
            	else
            	{
    				// An element that already exists keeps its element name, so the map returns
    				// that name rather than a newly capitalized one.
    				emfTocdaClassNameMap.put(emfName, artifactTypeElem.getNodeName());
            	}
            	               
        		processSuperTypes(indentLevel, (EClass) currentClassifier, artifactTypeElem);
            }               
		}
	}

	private void processSuperTypes(int indentLevel, EClass eClass, Element artifactTypeDefElem)
	{
	   	EList superclasses = eClass.getESuperTypes();
			
		Iterator iter = superclasses.iterator();
		
		// Extends is created only for classes with at least one direct supertype; each supertype
		// becomes a child named by its simple name.
		if (iter.hasNext())
		{
			Element superclassesElem = 
				this.getOrCreateElement(indentLevel, artifactTypeDefElem, "Extends");
	
			while (iter.hasNext())
			{	
					EClass currentSuperclass = (EClass) iter.next();
	
					getOrCreateElement(indentLevel, superclassesElem, currentSuperclass.getName());
			}
		}
	}

}
