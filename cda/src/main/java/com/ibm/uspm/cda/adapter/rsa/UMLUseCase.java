/*
 * Reads a use case's alias from its annotations and finds the diagrams of one kind attached to it;
 * each diagram getter passes the use case and a diagram kind to UMLDiagram.getDiagramsOfType and
 * returns that iterator.
 */
package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.UseCase;

/**
 * The UML UseCase Adapter
 *
 */
public class UMLUseCase
{
    
	public String getAlias(EObject eObject)
	{
		
		String s="";
		UseCase uC = (UseCase)eObject;
		EList eL = uC.getEAnnotations();
		Iterator iL = eL.iterator();
		while (iL.hasNext())
		{
			EAnnotation eA = (EAnnotation)iL.next();
			// Only annotations whose source is exactly "uml2.alias" count, and the alias is built
			// from their detail keys, not their values.
			if ("uml2.alias".equals(eA.getSource()))
			{
				EMap eM = eA.getDetails();
				Set set = eM.keySet();
				Iterator sK = set.iterator();
				while (sK.hasNext())
				{
					String sKey = (String)sK.next();
					// Keys are joined with no separator, so keys "A" and "B" give "AB"; with no
					// matching annotation the empty string is returned.
					s=s+sKey;
				}
			}
		}
		return s;
	}
	   
	public Iterator getClassDiagrams(EObject eObject)
	{
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.CLASS_LITERAL);
	}

	public Iterator getComponentDiagrams(EObject eObject)
	{
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.COMPONENT_LITERAL);
	}

	public Iterator getDeploymentDiagrams(EObject eObject)
	{
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.DEPLOYMENT_LITERAL);
	}

	public Iterator getUseCaseDiagrams(EObject eObject)
	{
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.USECASE_LITERAL);
	}
	
	public Iterator getActivityDiagrams(EObject eObject)
	{
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.ACTIVITY_LITERAL);
	}
	
	public Iterator getFreeFormDiagrams(EObject eObject)
	{
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.FREEFORM_LITERAL);
	}
    
   
    
}
