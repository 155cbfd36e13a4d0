package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

public class UMLStateMachine {

    /* 
     * Returns all state diagrams immediately contained in this statemachine  
     *
     * @param anObject a UML2 StateMachine
     *
     * @return Iterator
     *         An iterator of UML2 Diagram
     */
    public Iterator getStateDiagrams(EObject anObject) {
        // Returns only STATECHART_LITERAL diagrams. The argument is passed on as a plain EObject,
        // with no cast or check here.
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.STATECHART_LITERAL);
    }
}
