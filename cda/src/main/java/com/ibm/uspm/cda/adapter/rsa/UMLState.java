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
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.State;

public class UMLState {

	
	private boolean AlreadyFound(Diagram dgm, List lDiagrams) {
		
		Iterator iter = lDiagrams.iterator();
		while (iter.hasNext()) {
			// Diagrams match by URI string, so distinct objects with the same URI count as one.
			// The scan is linear in the list length.
			URI dgmURI = EcoreUtil.getURI(dgm);
			URI itemURI = EcoreUtil.getURI((EObject) iter.next());
			if (dgmURI.toString().compareTo(itemURI.toString()) == 0)
				return true;
		}	
		return false;
	}
	
	private void GetNestedDiagrams(EObject obj, List lDiagrams)
	{
		View view = (View) obj;

		//look through all children of current view looking for states 
		Iterator childIter = view.getChildren().iterator();
		while (childIter.hasNext()) {
			View childView = (View) childIter.next();
			// Views with no semantic element give null, which fails the instanceof test.
			Element e = (Element) childView.getElement();
			if (e instanceof State) {
				// we found a nested state, add its diagrams to the list
				
				Iterator iter = UMLDiagram.getDiagramsOfType((State) e, UMLDiagramKind.STATECHART_LITERAL);
				while (iter.hasNext()) {
					Diagram dgm = (Diagram) iter.next();
					// Besides avoiding duplicates, this check ends the recursion when a diagram
					// shows a state whose diagrams were already visited.
					if (!AlreadyFound(dgm, lDiagrams)) {
						lDiagrams.add(dgm);
						// Assumes the diagram has a child and that child has a child. An empty
						// diagram throws IndexOutOfBoundsException.
						View v = (View) dgm.getChildren().get(0); // the "StateChartViewCompartment" container
						View compartment = (View)v.getChildren().get(0);
						GetNestedDiagrams(compartment, lDiagrams);
					}
				}
			}
			// recurse down into the child view
			GetNestedDiagrams(childView, lDiagrams);
		}		
	}
	
	private List GetAllDiagrams(EObject eObject)
	{
		// build up the list of all diagrams for this state by first looking at the 
		// top level state, then for each state and sub-state contained therein find all its
		// diagrams, traversing the state hierarcy recursively. Nested diagrams that were
		// already found are skipped.
		
		List lDiagrams = new ArrayList();

		// Any non-State input yields an empty list.
		if (eObject instanceof State) { // we got passed a state
			
			Iterator iter = UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.STATECHART_LITERAL);
			while (iter.hasNext()) {
				Diagram dgm = (Diagram)iter.next();
				// Top-level diagrams are added without the duplicate check. Nested ones found
				// below them are checked against this list.
				lDiagrams.add(dgm);
				View v = (View) dgm.getChildren().get(0); // the "StateChartViewCompartment" container
				View compartment = (View)v.getChildren().get(0);
				GetNestedDiagrams(compartment, lDiagrams);
			}
		}
		return lDiagrams;
	}
	
    /**
	 * Returns an iterator for all StateChart diagrams under this State, 
	 * including all diagrams that belong to any nested states
	 *
     * @return an iterator listing the state diagrams contained within a state
	 */
    public Iterator getAllStateDiagrams(EObject eObject)
    {

		return GetAllDiagrams(eObject).iterator();
    }

    /**
	 * Returns an iterator for the StateChart Diagrams contained within a state
	 * 
     * @return an iterator listing the state diagrams contained within a state
	 */
    public Iterator getStateDiagrams(EObject eObject)
    {
    	// Returns direct diagrams only, without the nested search of getAllStateDiagrams.
    	// Non-State input gives an empty iterator.
    	List lDiagrams = new ArrayList();
    	if (eObject instanceof State){
			Iterator iter = UMLDiagram.getDiagramsOfType( eObject, UMLDiagramKind.STATECHART_LITERAL);
			while (iter.hasNext()){
				Diagram dgm = (Diagram) iter.next();
				lDiagrams.add(dgm);
			}
    	}
		return lDiagrams.iterator();
    }   
       
}
