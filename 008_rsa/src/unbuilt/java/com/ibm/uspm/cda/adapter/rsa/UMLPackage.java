package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.kernel.utilities.EMFQueryUtils;
import com.ibm.xtools.emf.query.conditions.eobjects.TypeRelation;
import com.ibm.xtools.emf.query.internal.util.IteratorKind;
import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.Package;
import org.eclipse.uml2.UML2Package;

/**
 * Stateless facade over the UML2 model. Each method takes a plain EObject and returns a raw
 * Iterator, so callers cast each element.
 */
public class UMLPackage {

    /**
     *  UMLPackage supports the creation of instances.
     *
     * @throws Exception
     */
    public UMLPackage() throws Exception {
        // Declares Exception even though the body only calls super, so every caller must still
        // catch or declare it.
        super();
    }

    /* 
     * Returns all nested Classes contained in the Model
     *
     * @param eObject
     *    Expected: A UML Model
     *
     * @return Iterator
     *         An iterator of UMLClass     
     */
    public Iterator getAllClasses(EObject eObject) {
        // Starts from eObject itself without a cast, so any EObject is accepted. SAMETYPE_LITERAL
        // is passed here and in getClasses, but not in the actor or use case queries.
        Iterator it = EMFQueryUtils.executeQuery(eObject, IteratorKind.HIERARCHICAL_LITERAL, 
                                                 UML2Package.eINSTANCE.getClass_(),TypeRelation.SAMETYPE_LITERAL);
        return it; 
    }



    /* 
     * Returns all immediate child Classes contained in the Package  
     *
     * @param eObject a UML2 Package
     *
     * @return Iterator
     *         An iterator of UML2 Classes
     */
    public Iterator getClasses(EObject eObject) {
        // Throws ClassCastException unless eObject is a Package. FLAT over owned elements yields
        // only direct children, not classes in nested packages.
        Iterator it = EMFQueryUtils.executeQuery(((Package)eObject).getOwnedElements(), 
                                                 IteratorKind.FLAT_LITERAL,
                                                 UML2Package.eINSTANCE.getClass_(),
                                                 TypeRelation.SAMETYPE_LITERAL);
        return it; 
    }

    /*  Expectd: A UML Model/package
     *  Returns all nested Package contained in the Model/package
     *
     * @param eObject
     * 
     *
     * @return Iterator
     *         An iterator of UMLPackage
     */
    public Iterator getAllPackages(EObject eObject) {
        // The query roots are the nested packages, not eObject itself. A non-Package argument
        // throws ClassCastException.
        Iterator it = EMFQueryUtils.executeQuery(((Package)eObject).getNestedPackages(), 
                                                 IteratorKind.HIERARCHICAL_LITERAL,
                                                 UML2Package.eINSTANCE.getPackage());
        return it; 
    }




    /* 
     * Returns an iterator over all immediate child Packages of this Package  
     *
     */
    public Iterator getPackages(EObject eObject) {
        // No query here: this walks the nested-package list directly, so only direct children
        // appear.
        EList list = ((Package)eObject).getNestedPackages();
        return list.iterator(); 
    }

 
    /*  Expectd: A UMLPackage
     *  Returns all nested Actor contained in the Model
     *
     * @param eObject
     *
     * @return Iterator
     *         An iterator of UMLActor
     */
    public Iterator getAllActors(EObject eObject) {
        // HIERARCHICAL from eObject reaches actors at any depth. There is no cast, so any EObject
        // is accepted.
        Iterator it = EMFQueryUtils.executeQuery(eObject, IteratorKind.HIERARCHICAL_LITERAL, 
                                                 UML2Package.eINSTANCE.getActor());
        return it; 
    }

    /* 
     * Returns all immediate child Actors contained in the Package  
     *
     * @param eObject a UML2 Package
     *
     * @return Iterator
     *         An iterator of UML2 Actors
     */
    public Iterator getActors(EObject eObject) {
        // Same as getClasses but for actors, with no type relation. A non-Package argument throws
        // ClassCastException.
        Iterator it = EMFQueryUtils.executeQuery(((Package)eObject).getOwnedElements(), 
                                                 IteratorKind.FLAT_LITERAL,
                                                 UML2Package.eINSTANCE.getActor());
        return it; 
    }


    /* Returns all diagrams in this package 
     *
     * @param aPackage
     *
     * @return Iterator for UMLDiagram
     */
    public Iterator getDiagrams(EObject aPackage) {
        // No diagram kind is given, so diagrams of every kind are returned.
        return UMLDiagram.getDiagrams(aPackage);
    }

    /* 
     * Returns all component diagrams immediately contained in this package  
     *
     * @param anObject a UML2 package
     *
     * @return Iterator
     *         An iterator of UML2 Diagram
     */
    public Iterator getComponentDiagrams(EObject anObject) {
        // The getXxxDiagrams methods below differ only in the UMLDiagramKind they pass.
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.COMPONENT_LITERAL);
    }

    /* 
     * Returns all use case diagrams immediately contained in this package  
     *
     * @param anObject a UML2 package
     *
     * @return Iterator
     *         An iterator of UML2 Diagram
     */
    public Iterator getUseCaseDiagrams(EObject anObject) {
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.USECASE_LITERAL);
    }


    /* 
     * Returns all class diagrams immediately contained in this package  
     *
     * @param anObject a UML2 package
     *
     * @return Iterator
     *         An iterator of UML2 Diagram
     */
    public Iterator getClassDiagrams(EObject anObject) {
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.CLASS_LITERAL);
    }


    /* 
     * Returns all deployment diagrams immediately contained in this package  
     *
     * @param anObject a UML2 package
     *
     * @return Iterator
     *         An iterator of UML2 Diagram
     */
    public Iterator getDeploymentDiagrams(EObject anObject) {
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.DEPLOYMENT_LITERAL);
    }


  /* 
     * Returns all free form diagrams immediately contained in this package  
     *
     * @param anObject a UML2 package
     *
     * @return Iterator
     *         An iterator of UML2 Diagram
     */
    public Iterator getFreeFormDiagrams(EObject anObject) {
        return UMLDiagram.getDiagramsOfType(anObject, UMLDiagramKind.FREEFORM_LITERAL);
    }

    /*  Expected a package
     *  Returns all nested UseCase contained in the Model/package  
     *
     * @param eObject Model or package
     *
     * @return Iterator
     *         An iterator of UseCases
     */
    public Iterator getAllUseCases(EObject eObject) {
        // HIERARCHICAL from eObject, so use cases in nested packages are included.
        Iterator it = EMFQueryUtils.executeQuery(eObject, IteratorKind.HIERARCHICAL_LITERAL, 
                                                 UML2Package.eINSTANCE.getUseCase());
        return it; 
    }

    /* 
     * Returns all immediate child UseCases contained in the Package  
     *
     * @param eObject a UML2 Package
     *
     * @return Iterator
     *         An iterator of UML2 UseCases
     */
    public Iterator getUseCases(EObject eObject) {
        // FLAT over owned elements returns only direct child use cases. A non-Package argument
        // throws ClassCastException.
        Iterator it = EMFQueryUtils.executeQuery(((Package)eObject).getOwnedElements(), 
                                                 IteratorKind.FLAT_LITERAL,
                                                 UML2Package.eINSTANCE.getUseCase());
        return it; 
    }
}
