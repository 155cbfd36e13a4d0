package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;

public class UMLStateMachine {

    /**
	 * Returns an iterator for the StateChart Diagrams directly contained within a State Machine
	 * 
     * @return an iterator listing the state diagrams contained within a State Machine
	 */
    public Iterator getStateDiagrams(EObject eObject)
    {
        // No instance check is made, so any EObject is forwarded.
        return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.STATECHART_LITERAL);
    }
    
    /*
     * Helper method to traverse all of the "allOwnedElements" looking for owned states
     */
    private void TraverseStates(List lStates, Element e)
    {
        // allOwnedElements is transitive, so states in nested regions and composite states are
        // visited. The caller must pass a StateMachine for the cast below.
        EList eL = e.allOwnedElements();
        
        Iterator eIter = eL.iterator();
		while (eIter.hasNext())
		{
            EObject eObject = (EObject)eIter.next();
            if (eObject instanceof State) // we found a state
            {
            	// only keep states whose containing state machine is this one
            	State state = (State)eObject;
            	// States match by qualified name compared ignoring case, not by object identity.
            	if (state.containingStateMachine().getQualifiedName().compareToIgnoreCase(
            			((StateMachine)e).getQualifiedName()) == 0)
            		lStates.add(eObject);
            }
		}        
    }
	
    /**
	 * Returns an iterator listing the states contained wihin a State Machine
	 * 
     * @return an iterator listing the states contained within a StateMachine
	 */
    public Iterator getAllStates(EObject eObject)
    {
        ArrayList lStates = new ArrayList();
         
        // Any non-StateMachine input yields an empty iterator.
        if (eObject instanceof StateMachine)
        {
        	Element e = (Element)eObject;
        	TraverseStates(lStates, e);
        }

        return lStates.iterator();
    }       
  
}
