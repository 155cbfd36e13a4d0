package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 *  UML Collaboration with Graphical Relationships
 */
public class UMLCollaboration 
{
    /**
     *  Creates new UMLCollaboration
     */
    public UMLCollaboration() throws Exception
    {
        // The throws clause makes every caller handle Exception, even though the body itself
        // throws nothing.
        super();
    }

    /**
     * Retrieves all Diagrams containing this Collaboration.
     * @param eObject the Collaboration
     */
    public Iterator getDiagrams(EObject eObject) {
        // Returns diagrams of every kind, or null when the helper returns no list.
        return UMLDiagram.getDiagrams(eObject);
    }

    /**
     * Retrieves all Class Diagrams containing this Collaboration.
     * @param eObject the Collaboration
     */
    public Iterator getClassDiagrams(EObject eObject) {
        // Each kind-specific accessor shares the Namespace cast and the possible null result of
        // getDiagramsOfType.
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.CLASS_LITERAL);
    }

    /**
     * Retrieves all Component Diagrams containing this Collaboration.
     * @param eObject the Collaboration
     */
    public Iterator getComponentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.COMPONENT_LITERAL);
    }

    /**
     * Retrieves all Composite Structure Diagrams containing this Collaboration.
     * @param eObject the Collaboration
     */
    public Iterator getCompositeStructureDiagrams(EObject eObject) {
        // Composite structure diagrams are selected by the STRUCTURE kind.
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.STRUCTURE_LITERAL);
    }

    /**
     * Retrieves all Deployment Diagrams containing this Collaboration.
     * @param eObject the Collaboration
     */
    public Iterator getDeploymentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.DEPLOYMENT_LITERAL);
    }

    /**
     * Retrieves all Object Diagrams containing this Collaboration.
     * @param eObject the Collaboration
     */
    public Iterator getObjectDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.OBJECT_LITERAL);
    }

    /**
     * Retrieves all Use Case Diagrams containing this Collaboration.
     * @param eObject the Collaboration
     */
    public Iterator getUseCaseDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.USECASE_LITERAL);
    }

    /**
     * Retrieves all FreeForm Diagrams containing this Collaboration.
     * @param eObject the Collaboration
     */
    public Iterator getFreeFormDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.FREEFORM_LITERAL);
    }
}
