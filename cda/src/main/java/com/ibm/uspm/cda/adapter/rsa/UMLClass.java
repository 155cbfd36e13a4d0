package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 *   Property accessors for Classes with Graphical relationships
 */
public class UMLClass 
{
    /**
     * This method returns all Composite Structure Diagrams containing this class.
     * @param eObject the Class
     */
    public Iterator getCompositeStructureDiagrams(EObject eObject) {
        // Composite structure diagrams are selected by the STRUCTURE kind.
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.STRUCTURE_LITERAL);
    }

    /**
     * Retrieves all Class Diagrams containing this class.
     * @param eObject the Class
     */
    public Iterator getClassDiagrams(EObject eObject) {
        // The object is cast to Namespace by UMLDiagram, and a null list from the helper comes
        // back as a null iterator.
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.CLASS_LITERAL);
    }

    /**
     * Retrieves all Component Diagrams containing this class.
     * @param eObject the Class
     */
    public Iterator getComponentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.COMPONENT_LITERAL);
    }

    /**
     * Retrieves all Deployment Diagrams containing this class.
     * @param eObject the Class
     */
    public Iterator getDeploymentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.DEPLOYMENT_LITERAL);
    }

    /**
     * Retrieves all Use Case Diagrams containing this class.
     * @param eObject the Class
     */
    public Iterator getUseCaseDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.USECASE_LITERAL);
    }

    /**
     * Retrieves all Activity Diagrams containing this class.
     * @param eObject the Class
     */
    public Iterator getActivityDiagrams(EObject eObject) {
        // Only this class offers activity diagrams, and it has no unfiltered getDiagrams accessor.
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.ACTIVITY_LITERAL);
    }
    
    /**
     * Retrieves all FreeForm Diagrams containing this class.
     * @param eObject the Class
     */
    public Iterator getFreeFormDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.FREEFORM_LITERAL);
    }
}
