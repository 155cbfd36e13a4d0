/*
 * Collects activity diagrams for a UML activity, either only those UMLDiagram reports for it or
 * also those reached through nested structured activity nodes. GetAllDiagrams takes each direct
 * activity diagram, opens the first child of its first child view as the compartment and hands it
 * to GetNestedDiagrams. GetNestedDiagrams walks the view tree recursively, adds the activity
 * diagrams of each StructuredActivityNode it meets and descends into them in turn. AlreadyFound
 * compares by URI, so a diagram reached twice is added once.
 */
package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.StructuredActivityNode;

public class UMLActivity 
{
	private boolean AlreadyFound(Diagram dgm, List lDiagrams)
	{
		Iterator iter = lDiagrams.iterator();
		
		while(iter.hasNext())
		{
			// Two diagrams count as the same when their URI strings match; the search is linear in
			// the list.
			URI dgmURI = EcoreUtil.getURI(dgm);
			
			URI itemURI = EcoreUtil.getURI((EObject)iter.next());
			
			if(dgmURI.toString().compareTo(itemURI.toString() )  == 0)
				return true;
		}
		return false;
	}
	private void GetNestedDiagrams(EObject obj, List lDiagrams)
	{
		View view = (View)obj;
        Iterator childIter = view.getChildren().iterator();
        
        while(childIter.hasNext())
        {
        	View childView = (View)childIter.next();
        	// A view with no semantic element gives null here, which fails the test below, and the
        	// walk simply continues into the children.
        	Element e = (Element)childView.getElement();
        	
        	// get the diagrams of nested structured activity nodes
        	if(e instanceof StructuredActivityNode)
        	{
        		
        		Iterator iter = UMLDiagram.getDiagramsOfType((StructuredActivityNode)e,UMLDiagramKind.ACTIVITY_LITERAL);
        	
        		while(iter.hasNext())
        		{
        			Diagram dgm = (Diagram)iter.next();
        			
        			if(!AlreadyFound(dgm,lDiagrams))
        			{	
        				// Only a newly found diagram is descended into, so a diagram reached from
        				// several nodes is walked once. That descent expects the diagram to have a
        				// first child, and that child a first child of its own; otherwise get(0)
        				// throws IndexOutOfBoundsException.
        				lDiagrams.add(dgm);
        				
        				// iterate through structured activity to get the 
    					// content of the diagram that can be nested 
    					// within it. 
        				View v = (View)dgm.getChildren().get(0);
        				View compartment = (View)v.getChildren().get(0);
        				GetNestedDiagrams(compartment, lDiagrams);
        			}
        		}
            }
        	// Every child view is walked as well, so structured nodes at any depth in the current
        	// diagram are reached.
        	GetNestedDiagrams(childView, lDiagrams);  
        }
	}

	private List GetAllDiagrams(EObject eObject)
	{
		List lDiagrams = new ArrayList();
		
		// A non-Activity argument gives an empty list; direct diagrams are added without the
		// duplicate check.
		if(eObject instanceof Activity)
		{   
			// collect the activity diagrams of this activity
			// and those nested within them
			Iterator iter = UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.ACTIVITY_LITERAL);

			while(iter.hasNext())
			{
				Diagram dgm = (Diagram)iter.next();
				
				lDiagrams.add(dgm);

				// iterate through structured activity to get the 
				// content of the diagram that can be nested 
				// within it. 
				View v = (View)dgm.getChildren().get(0);
				View compartment = (View)v.getChildren().get(0);
				GetNestedDiagrams(compartment, lDiagrams);
			}
		} 
        return lDiagrams;
	}
	
	
	public Iterator getAllActivityDiagrams( EObject eObject )
	 {
		List lDiagrams = GetAllDiagrams(eObject);
		return lDiagrams.iterator();
	 }
	
	 /**
	  * Returns only what UMLDiagram reports for this element, without the nested search or the
	  * Activity check.
	  */
	 public Iterator getActivityDiagrams( EObject eObject )
	 {
		 return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.ACTIVITY_LITERAL);
	 }


}
