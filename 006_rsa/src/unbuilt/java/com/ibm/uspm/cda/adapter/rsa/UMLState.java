package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.State;

public class UMLState 
{
	/**
	 * Diagrams are matched by URI string rather than object identity, so the same diagram reached
	 * by different paths is detected. The cost is a linear scan per lookup.
	 */
	private boolean AlreadyFound (Diagram dgm, List lDiagrams)
	{
		Iterator iter = lDiagrams.iterator();
		while (iter.hasNext())
		{
			EObject item = (EObject)iter.next();
			org.eclipse.emf.common.util.URI dgmURI = org.eclipse.emf.ecore.util.EcoreUtil.getURI((EObject)dgm);
			org.eclipse.emf.common.util.URI itemURI = org.eclipse.emf.ecore.util.EcoreUtil.getURI(item);
			
			if (dgmURI.toString().compareTo(itemURI.toString()) == 0)
				return true;
		}
		return false;
	}
	
	/**
	 * Each diagram is added before its contents are walked. The AlreadyFound check is what stops
	 * endless recursion when states refer back to diagrams already visited.
	 */
	private void GetNestedDiagrams (EObject obj, List lDiagrams)
	{
		// Walk the contents of the object looking for UMLShapeCompartments ...
		View view = (View)obj;
		Iterator childIter = view.getChildren().iterator();
		while (childIter.hasNext())
		{
			View childView = (View)childIter.next();
			org.eclipse.uml2.uml.Element e = (org.eclipse.uml2.uml.Element)childView.getElement();
			if (e instanceof State)
			{
				Iterator iter = UMLDiagram.getDiagramsOfType((State)e, UMLDiagramKind.STATECHART_LITERAL);
				while (iter.hasNext())
				{
					Diagram dgm = (Diagram)iter.next();
					if (!AlreadyFound(dgm, lDiagrams))
					{
						lDiagrams.add(dgm);
						//Recursively process the contents of the Diagram for any further nested diagrams...
						View v = (View)dgm.getChildren().get(0);
						View compartment = (View)v.getChildren().get(0);
						GetNestedDiagrams (compartment, lDiagrams);
					}
				}
			}
			// Every child view is walked, not just State views, so states nested at any depth are
			// reached.
			GetNestedDiagrams(childView, lDiagrams);
		}
	}
	
	/**
	 * Retrieve all the nested Diagrams recursively.
	 * 
	 * @param eObject The EObject from which to retrieve any Diagrams...
	 */
	private List GetAllDiagrams(EObject eObject)
	{
		List lDiagrams = new ArrayList();

		// Anything other than a State yields an empty list.
		if (eObject instanceof State)
		{
			Iterator iter = UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.STATECHART_LITERAL);
			while (iter.hasNext())
			{
				Diagram dgm = (Diagram)iter.next();
				lDiagrams.add(dgm);
				//Recursively process the contents of the Diagram for any further nested diagrams...
				// Walk the contents of the environment looking for UMLShapeCompartments ...
				View v = (View)dgm.getChildren().get(0);
				View compartment = (View)v.getChildren().get(0);
				GetNestedDiagrams (compartment, lDiagrams);
			}
				
		}
		
		return lDiagrams;
	}

	/**
		 * Retrieve all the nested Diagrams recursively for a State
		 * 
		 * @param eObject The State EObject from which to retrieve any nested Diagrams...
		 */
		public Iterator getAllStateDiagrams(EObject eObject)
		{
			return GetAllDiagrams(eObject).iterator();
		}
	
}
