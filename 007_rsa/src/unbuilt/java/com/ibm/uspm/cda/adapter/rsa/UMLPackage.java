package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.kernel.utilities.EMFQueryUtils;
import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.eobjects.TypeRelation;
import org.eclipse.emf.query.statements.IteratorKind;

/**
 * Query helpers over a UML2 package. The "All" variants descend through nested content, and the
 * others look at one level only.
 */
public class UMLPackage {
	/**
	 * Metaclass lookups for the queries below come from the UML2 package singleton.
	 */
	private org.eclipse.uml2.uml.UMLPackage uml2Package = org.eclipse.uml2.uml.UMLPackage.eINSTANCE;

	public UMLPackage() throws java.lang.Exception {
		super();
	}

	/**
	 * getAllClasses
	 * This method returns an iterator over all of the nested classes in this Package
	 *
	 */
	public Iterator getAllClasses(EObject eObject) {
		// The search starts from eObject itself and descends. SAMETYPE restricts matches to the
		// Class metaclass by exact type, unlike the actor and use case queries, which pass no type
		// relation.
		Iterator it = EMFQueryUtils.executeQuery(eObject,
				IteratorKind.HIERARCHICAL_LITERAL,
				uml2Package.getClass_(),
        TypeRelation.SAMETYPE_LITERAL);
		
		return it;
	}
	/**
	 * getClasses
	 * This method returns an iterator over all of the classes in this Package
	 *
	 */
	public Iterator getClasses(EObject eObject) {
		// eObject must be a Package, or this cast throws. Only directly owned classes are
		// returned.
		Iterator it = EMFQueryUtils.executeQuery(((org.eclipse.uml2.uml.Package)eObject).getOwnedElements(),
				IteratorKind.FLAT_LITERAL,
				uml2Package.getClass_(),
        TypeRelation.SAMETYPE_LITERAL);
		
		return it;	}
	
	/**
	 * getAllPackages
	 * This method returns an iterator over all of the nested packages in this Package
	 */
	public Iterator getAllPackages(EObject eObject) {
		// Starting from the nested packages and descending returns packages at every depth, but
		// never eObject itself.
		Iterator it = EMFQueryUtils.executeQuery(((org.eclipse.uml2.uml.Package)eObject).getNestedPackages(),
				IteratorKind.HIERARCHICAL_LITERAL,
				uml2Package.getPackage());
		
		return it;	}
	
	/**
	 * getPackages
	 * This method returns an iterator over all of the packages in this Package
	 */
	public Iterator getPackages(EObject eObject) {
		// A plain iterator over the direct nested packages, with no query and no filtering.
		Iterator it = ((org.eclipse.uml2.uml.Package)eObject).getNestedPackages().iterator();
		return it;	}
	
	/**
	 * getAllActors
	 * This method returns an iterator over all of the nested actors in this Package
	 */
	public Iterator getAllActors(EObject eObject) {
		// Like getAllClasses, this starts from eObject itself, so actors at any depth below it are
		// found.
		Iterator it = EMFQueryUtils.executeQuery(eObject,
				IteratorKind.HIERARCHICAL_LITERAL,
				uml2Package.getActor());
		
		return it;	}
	
	/**
	 * getActors
	 * This method returns an iterator over all of the actors in this Package
	 */
	public Iterator getActors(EObject eObject) {
		Iterator it = EMFQueryUtils.executeQuery(((org.eclipse.uml2.uml.Package)eObject).getOwnedElements(),
				IteratorKind.FLAT_LITERAL,
				uml2Package.getActor());
		
		return it;}
	
	/**
	 * getDiagrams
	 * This method returns an iterator over all of the diagrams associated with this package
	 */
	public Iterator getDiagrams(EObject eObject) {
		// Invoke the UMLDiagram method with the same name, using
		// this package as the context from which to search for diagrams.
		return UMLDiagram.getDiagrams(eObject);
	}
	
	/**
	 * getComponentDiagrams
	 * This method returns an iterator over all of the component diagrams associated with this package
	 */
	public Iterator getComponentDiagrams(EObject eObject) {
		// Diagram lookups delegate to UMLDiagram with eObject as the search context, filtered by
		// diagram kind.
		return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.COMPONENT_LITERAL);
	}
	
	/** getUseCaseDiagrams
	 * This method returns an iterator over all of the use case diagrams associated with this package
	 */
	public Iterator getUseCaseDiagrams(EObject eObject) {
		return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.USECASE_LITERAL);
	}

	/**
	 * getClassDiagrams
	 * This method returns an iterator over all of the class diagrams associated with this package
	 */
	public Iterator getClassDiagrams(EObject eObject) {
		return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.CLASS_LITERAL);
	}

	/**
	 * getDeploymentDiagrams
	 * This method returns an iterator over all of the deployment diagrams associated with this package
	 */
	public Iterator getDeploymentDiagrams(EObject eObject) {
		return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.DEPLOYMENT_LITERAL);
	}

	/**
	 * getFreeFormDiagrams
	 * This method returns an iterator over all of the free form diagrams associated with this package
	 */
	
	public Iterator getFreeFormDiagrams(EObject eObject) {
		return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.FREEFORM_LITERAL);
	}

	/**
	 * getAllUseCases
	 * This method returns an iterator over all of the nested use cases in this package
	 */
	public Iterator getAllUseCases(EObject eObject) {
		Iterator it = EMFQueryUtils.executeQuery(eObject,
				IteratorKind.HIERARCHICAL_LITERAL,
				uml2Package.getUseCase());
		
		return it;	}
	
	/**
	 * getUseCases
	 * This method returns an iterator over all of the use cases in this package
	 */
	public Iterator getUseCases(EObject eObject) {
		// eObject must be a Package. Only use cases owned directly by it are returned.
		Iterator it = EMFQueryUtils.executeQuery(((org.eclipse.uml2.uml.Package)eObject).getOwnedElements(),
				IteratorKind.FLAT_LITERAL,
				uml2Package.getUseCase());
		
		return it;	
	}
}
