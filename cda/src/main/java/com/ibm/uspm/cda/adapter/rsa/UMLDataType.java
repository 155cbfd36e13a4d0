package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 *   Property accessors UMLDataType with Graphical relationships
 */
public class UMLDataType
{
    /**
     *  Creates new UMLDataType
     */
    public UMLDataType() throws Exception
    {
        super();
    }

    /**
     * Retrieves the collection of all diagrams for this data type.
     */
    public Iterator getDiagrams(EObject eObject) {
        return UMLDiagram.getDiagrams(eObject);
    }

    /**
     * Retrieves the collection of class diagrams for this data type.
     */
    public Iterator getClassDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.CLASS_LITERAL);
    }

    /**
     * Retrieves the collection of component diagrams for this data type.
     */
    public Iterator getComponentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.COMPONENT_LITERAL);
    }

    /**
     * Retrieves the collection of deployment diagrams for this data type.
     */
    public Iterator getDeploymentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.DEPLOYMENT_LITERAL);
    }

    /**
     * Retrieves the collection of object diagrams for this data type.
     */
    public Iterator getObjectDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.OBJECT_LITERAL);
    }

    /**
     * Retrieves the collection of use case diagrams for this data type.
     */
    public Iterator getUseCaseDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.USECASE_LITERAL);
    }
    
    /**
     * Retrieves the collection of FreeForm diagrams for this data type.
     */
    public Iterator getFreeFormDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.FREEFORM_LITERAL);
    }

}
