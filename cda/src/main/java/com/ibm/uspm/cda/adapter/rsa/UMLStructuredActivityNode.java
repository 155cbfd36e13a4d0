package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * UMLStructuredActivityNode adapter
 * 
 */
public class UMLStructuredActivityNode
{
	/**
	 * Returns an iterator for the Activity Diagrams within a Structured Activity Node
	 * 
	 * @return an iterator listing the Activity Diagrams contained within a Structured Activity Node
	 */
	public Iterator getActivityDiagrams(EObject eObject)
	{
		// Any EObject is forwarded without a type check, and only the activity diagram kind is
		// requested.
		return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.ACTIVITY_LITERAL);
	}

}
