/*
 * Fills the DOM for one artifact type from an EClass: default flags, a Properties child for the
 * class's own attributes and a Relationships child for its own references. processEMFClass drives
 * these steps. The file must be opened with the inherited openForWriting first, and the name map
 * from ArtifactMapFileWriter must be complete so that references can name their related artifact
 * type. Existing property and relationship elements are found by their EMFName attribute and
 * updated in place rather than duplicated.
 */
package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.adapterprotocol.ArtifactTypeConfigurationFile;
import com.ibm.uspm.cda.utilities.StringUtilities;
import com.ibm.xtools.modeler.ui.internal.ui.dialogs.collections.PropertyCollection;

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
 * Generates one artifact configuration file.  This file specifies
 * a specific artifact type, its properties, and its relationships. 
 *
 */
public class ArtifactTypeConfigurationFileWriter extends ArtifactTypeConfigurationFile 
{
	public static final String TRACE_HEADER = "ArtifactTypeConfigurationFile";
	
	public ArtifactTypeConfigurationFileWriter(boolean bPrintToLog)
	{
		super(bPrintToLog);
	}
	
	/**
	 * Generated the indicated artifact configuration file.
	 * 
	 * @param indentLevel
	 * @param artifactTypeName
	 * @param eClass
	 * @param emfTocdaClassNameMap
	 */
	public void processEMFClass(int indentLevel, String artifactTypeName, EClass eClass, 
			Map emfTocdaClassNameMap)
	{
	    try
	    {
			Element artifactTypeDefElem = getOrCreateElement(indentLevel, m_adapterXMLDocument, artifactTypeName);	  
	
			// Any EMFClass attribute left on the type element is dropped before the rest is
			// rewritten.
			if (artifactTypeDefElem.hasAttribute("EMFClass"))
			{
				removeAttribute(artifactTypeDefElem, "EMFClass");
			}
		
			// set up any default attributes
			setAttribute_default(indentLevel, artifactTypeDefElem, "AbstractClass", "False");
			setAttribute_default(indentLevel, artifactTypeDefElem, "RegistersDynamicTypes", "False");

	        processAttributes(indentLevel, eClass, artifactTypeDefElem, emfTocdaClassNameMap);	
		    processReferences(indentLevel, eClass, artifactTypeDefElem, emfTocdaClassNameMap);
	    }
	    catch (Exception e)
	    {
	    	// Exceptions are only printed, so the caller still goes on to save whatever the DOM
	    	// holds at that point.
	    	System.out.println("UML2Reader.createArtifactTypeDOM() " + e);
	    }
	}
	
	private void processAttributes(int indentLevel, EClass eClass, 
			Element artifactTypeDefElem, Map emfTocdaClassNameMap)
	{
	   	EList attributes = eClass.getEAttributes();
			
		Iterator iter = attributes.iterator();
		
		// The Properties element is added only when the class declares at least one attribute of
		// its own; getEAttributes does not include inherited attributes.
		if (iter.hasNext())
		{
			Element propertiesElem = 
				this.getOrCreateElement(indentLevel, artifactTypeDefElem, "Properties");
	
			while (iter.hasNext())
			{	
					EAttribute currentAttr = (EAttribute) iter.next();
	
			        // Property elements get one more indent level than their Properties parent.
			        processAttribute(indentLevel + 1, currentAttr, propertiesElem);
			}
		}
	}
	
	private void processAttribute(int indentLevel, EAttribute currentAttr, Element propertiesElem)
	{
		String emfAttrName = currentAttr.getName();
		
		// A property is matched by its EMF name. When none matches, a new element named with the
		// capitalized EMF name is created; otherwise the existing element keeps its name and only
		// its Type is refreshed.
		Element propertyElem = findElementWithAttributeValue(propertiesElem, "EMFName", currentAttr.getName());

		if (propertyElem == null)
		{
			String cdaAttrName = StringUtilities.capitalize(emfAttrName);
			
			propertyElem = createElement(indentLevel, propertiesElem, cdaAttrName);
			setAttribute(indentLevel, propertyElem, "EMFName", emfAttrName);
		}
 
		EDataType eDataType = currentAttr.getEAttributeType();
		String dataTypeName;
		
		// Every enumeration type is written as the fixed type EEnumImpl; other data types use
		// their EMF name, such as EString.
		if (eDataType instanceof EEnumImpl) 
		{
			dataTypeName = "EEnumImpl";
		}
		else
		{
			dataTypeName = eDataType.getName();
		}
		
		setAttribute(indentLevel, propertyElem, "Type", dataTypeName);
	}
	
	private void processReferences(int indentLevel, EClass eClass, 
			Element artifactTypeDefElem, Map emfTocdaClassNameMap)
	{
	   	// Only references declared on this class are read, and Relationships is created only when
	   	// there is at least one.
	   	EList relationships = eClass.getEReferences();
			
		Iterator iter = relationships.iterator();
		
		if (iter.hasNext())
		{
			Element relationshipsElem = 
				this.getOrCreateElement(indentLevel, artifactTypeDefElem, "Relationships");
	
			while (iter.hasNext())
			{	
					EReference currentReference = (EReference) iter.next();
	
			        processReference(indentLevel, currentReference, relationshipsElem, emfTocdaClassNameMap);
			}
		}		
	}

	private void processReference(int indentLevel, EReference currentReference, Element relationshipsElem,
			Map emfTocdaClassNameMap)
	{
		String emfReferenceName = currentReference.getName();
		String cdaRelationshipName = getCDARelationshipName(currentReference);

		Element relationshipElem = findElementWithAttributeValue(relationshipsElem, "EMFName", emfReferenceName);

		if (relationshipElem == null)
		{
			relationshipElem = createElement(indentLevel, relationshipsElem, cdaRelationshipName);
			setAttribute(indentLevel, relationshipElem, "EMFName", emfReferenceName);
		}
 
		String emfReferenceTypeName = currentReference.getEReferenceType().getName();
		
		// The related type is looked up by the target EClass's simple name in the map from
		// ArtifactMapFileWriter; a class missing from the map yields no name.
		String cdaRelatedTypeName = (String)  emfTocdaClassNameMap.get(emfReferenceTypeName); 
		
		setAttribute(indentLevel, relationshipElem, "RelatedArtifactType", cdaRelatedTypeName);
		
		String cardinality = getCardinaltyName(currentReference);
		
		setAttribute(indentLevel, relationshipElem, "Cardinality", cardinality);
		setAttribute(indentLevel, relationshipElem, "SemanticDataType", "kNone");
	}

	private String getCardinaltyName(EReference currentReference) 
	{
		// EMF uses -1 for an unbounded upper bound, so 0..-1 and 1..-1 both fall to ZeroToMany, as
		// does any other pair such as 2..5. Only 0..1 and 1..1 get their own names.
		int minCardinality = currentReference.getLowerBound();
		int maxCardinality = currentReference.getUpperBound();

		if (minCardinality == 0 && maxCardinality == 1) return "ZeroToOne";
		else if (minCardinality == 1 && maxCardinality == 1) return "OneToOne";
		else return "ZeroToMany";
	}

	private String getCDARelationshipName(EReference currentReference) 
	{
		PropertyCollection propCollection = new PropertyCollection(currentReference);
		
		// A difference between the reference name and the name from PropertyCollection is only
		// printed; the PropertyCollection name is still used.
		if (propCollection.getName().compareTo(currentReference.getName()) != 0)
		{
			System.out.println("emfReferenceName (" + currentReference.getName() + ") != UI name (" + propCollection.getName() + ").");
		}
		
		String cdaRelationshipName = StringUtilities.capitalize(propCollection.getName());
			
		// If the capitalized PropertyCollection name is null or empty, the capitalized EMF
		// reference name is used instead.
		if (cdaRelationshipName == null || cdaRelationshipName.equals("")) {
			cdaRelationshipName = StringUtilities.capitalize(currentReference.getName());
		}
		
		return cdaRelationshipName;
	}

	private void processSuperTypes(int indentLevel, EClass eClass, 
			Element artifactTypeDefElem)
	{
	   	EList superclasses = eClass.getESuperTypes();
			
		Iterator iter = superclasses.iterator();
		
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
