package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * Runs the same diagram lookups as UMLPackage, applied to a use case. Each method differs only in
 * the UMLDiagramKind passed.
 */
public class UMLUseCase {

        
    /** Returns all class diagrams in this Use Case
     *
     * @param anObject a Use Case
     *
     * @return Iterator for UMLDiagram
     */
    public Iterator getClassDiagrams(EObject anObject) {
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.CLASS_LITERAL);
    }

    
    /** Returns all component diagrams in this Use Case
     *
     * @param anObject a Use Case
     *
     * @return Iterator for UMLDiagram
     */
    public Iterator getComponentDiagrams(EObject anObject) {
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.COMPONENT_LITERAL);
    }

    
    /** Returns all deployment diagrams in this Use Case
     *
     * @param anObject a Use Case
     *
     * @return Iterator for UMLDiagram
     */
    public Iterator getDeploymentDiagrams(EObject anObject) {
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.DEPLOYMENT_LITERAL);
    }
    
    /** Returns all use case diagrams in this Use Case
     *
     * @param anObject a Use Case
     *
     * @return Iterator for UMLDiagram
     */
    public Iterator getUseCaseDiagrams(EObject anObject) {
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.USECASE_LITERAL);
    }

    /** Returns all activity diagrams in this Use Case
     *
     * @param anObject a Use Case
     *
     * @return Iterator for UMLDiagram
     */
    public Iterator getActivityDiagrams(EObject anObject) {
        // Activity diagrams are looked up here, but not in UMLPackage or UMLStateMachine.
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.ACTIVITY_LITERAL);
    }

    /** Returns all free form diagrams in this Use Case
     *
     * @param anObject a Use Case
     *
     * @return Iterator for UMLDiagram
     */
    public Iterator getFreeFormDiagrams(EObject anObject) {
        // As with the other methods, anObject is passed on without a cast or type check, so no use
        // case check happens here.
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.FREEFORM_LITERAL);
    }

  
  
}
