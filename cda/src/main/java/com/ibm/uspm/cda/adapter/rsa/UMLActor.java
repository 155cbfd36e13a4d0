package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.UseCase;

/**
 *  Property accessors for UMLActor with Graphical relationships
 */
public class UMLActor 
{
    /**
     *  Creates new UMLActor
     */
    public UMLActor() throws Exception
    {
        super();
    }

    /**
     * Retrieves the collection of all use cases that this actor 
     * has a Relationship with.
     */
    public Iterator getAllUseCases(EObject eObject) {
        // A use case linked to this actor by more than one relationship is added once for each
        // relationship, because the list is never de-duplicated.
        ArrayList useCases = new ArrayList();
        // Throws ClassCastException if the object is not an Actor.
        Iterator relationshipIter = 
            ((Actor)eObject).getRelationships().iterator();
        while(relationshipIter.hasNext()) {
            Relationship rel = (Relationship) relationshipIter.next();
            Iterator elementIter = rel.getRelatedElements().iterator();
            while(elementIter.hasNext()) {
                Element e = (Element) elementIter.next();
                // Only use cases are kept; every other related element is skipped.
                if(e instanceof UseCase) {
                    useCases.add(e);
                }
            }
        }
        // Returns an iterator over a new list, which is empty when no relationship reaches a use
        // case.
        return useCases.iterator();
    }

    /**
     * Retrieves the collection of all diagrams for this actor.
     */
    public Iterator getDiagrams(EObject eObject) {
        // May return null rather than an empty iterator when the diagram helper finds no list.
        return UMLDiagram.getDiagrams(eObject);
    }

    /**
     * Retrieves the collection of all class diagrams for this actor.
     */
    public Iterator getClassDiagrams(EObject eObject) {
        // Same lookup as getDiagrams, filtered to class diagrams, and it can also return null.
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.CLASS_LITERAL);
    }

    /**
     * Retrieves the collection of all component diagrams for this actor.
     */
    public Iterator getComponentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.COMPONENT_LITERAL);
    }

    /**
     * Retrieves the collection of all deployment diagrams for this actor.
     */
    public Iterator getDeploymentDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.DEPLOYMENT_LITERAL);
    }
    
    /**
     * Retrieves the collection of all object diagrams for this actor.
     */
    public Iterator getObjectDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.OBJECT_LITERAL);
    }

    /**
     * Retrieves the collection of all use case diagrams for this actor.
     */
    public Iterator getUseCaseDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.USECASE_LITERAL);
    }

    /**
     * Retrieves the collection of all freeForm diagrams for this actor.
     */
    public Iterator getFreeFormDiagrams(EObject eObject) {
        return UMLDiagram.getDiagramsOfType(eObject, 
                UMLDiagramKind.FREEFORM_LITERAL);
    }
}
