package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 *   Property accessors for Artifacts with Graphical relationships
 */
public class UMLArtifact 
{
    /**
     * Retrieves all diagrams containing this Artifact.
     * @param eObject the Artifact
     */
    public Iterator getDiagrams(EObject eObject) {
        // The Artifact is cast to Namespace for the lookup, so any other type throws
        // ClassCastException.
        return UMLDiagram.getDiagrams(eObject);
    }

    /**
     * Retrieves all class diagrams containing this Artifact.
     * @param eObject the Artifact
     */
    public Iterator getClassDiagrams(EObject eObject) {
        // Each of these accessors differs only in the diagram kind it passes, and each may return
        // null when no list is found.
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.CLASS_LITERAL);
    }

    /**
     * Retrieves all component diagrams containing this Artifact.
     * @param eObject the Artifact
     */
    public Iterator getComponentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.COMPONENT_LITERAL);
    }

    /**
     * Retrieves all deployment diagrams containing this Artifact.
     * @param eObject the Artifact
     */
    public Iterator getDeploymentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.DEPLOYMENT_LITERAL);
    }

    /**
     * Retrieves all freeform diagrams containing this Artifact.
     * @param eObject the Artifact
     */
    public Iterator getFreeFormDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.FREEFORM_LITERAL);
    }

    /**
     * Retrieves all use case diagrams containing this Artifact.
     * @param eObject the Artifact
     */
    public Iterator getUseCaseDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.USECASE_LITERAL);
    }
}
