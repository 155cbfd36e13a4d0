package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.kernel.utilities.EMFQueryUtils;
import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.eobjects.TypeRelation;
import org.eclipse.emf.query.statements.IteratorKind;

/**
 * The UML Package Adapter
 *
 */
public class UMLPackage {
	
	private org.eclipse.uml2.uml.UMLPackage uml2Package;
	
	public UMLPackage() throws Exception {
		// The metaclass registry, used as the type filter in the queries below.
		uml2Package = org.eclipse.uml2.uml.UMLPackage.eINSTANCE;
	}
	
    /**
	 * Returns a flat iterator containing all the owned elements within a package,
	 * direct and indirect
	 * 
     * @return a flat iterator containing all the owned elements within a package
	 */
    public Iterator getAllOwnedElements(EObject eObject)
    {
		org.eclipse.uml2.uml.Package p=(org.eclipse.uml2.uml.Package) eObject;
		// allOwnedElements is transitive, so the contents of nested packages are included.
		return p.allOwnedElements().iterator();
	}    
	
    /**
	 * Returns an iterator for the classes in a package, including those owned by the packages
	 * within that package
	 * 
     * @return an iterator listing the classes contained within a package
	 */
    public Iterator getAllClasses(EObject eObject)
    {
    	
    	// The query is hierarchical from the package itself and subtypes match, so Class subtypes
    	// such as components, state machines and activities are returned too.
    	Iterator it=EMFQueryUtils.executeQuery(eObject, IteratorKind.HIERARCHICAL_LITERAL, uml2Package.getClass_(), TypeRelation.SAMETYPE_OR_SUBTYPE_LITERAL);			
		return it;
    }      
    
    /**
	 * Returns an iterator for the classes directly owned by this Package
	 * 
     * @return an iterator listing the classes contained within this package
	 */
    public Iterator getClasses(EObject eObject)
    {
    	
		// The query is flat over direct owned elements and needs an exact type match, so Class
		// subtypes are excluded, unlike in getAllClasses.
		Iterator it=EMFQueryUtils.executeQuery(((org.eclipse.uml2.uml.Package)eObject).getOwnedElements(), IteratorKind.FLAT_LITERAL, uml2Package.getClass_(), TypeRelation.SAMETYPE_LITERAL);
		return it;
    }     
    
    /**
	 * Returns an iterator for the packages within a package and all the sub-packages within them
	 * 
     * @return an iterator listing the packages contained within a package
	 */
    public Iterator getAllPackages(EObject eObject)
    {
    	// The query starts from the nested packages rather than from this package, so the descent
    	// covers their sub-packages.
    	Iterator it=EMFQueryUtils.executeQuery(((org.eclipse.uml2.uml.Package)eObject).getNestedPackages(), IteratorKind.HIERARCHICAL_LITERAL, uml2Package.getPackage());
		return it;
    }      
    
    /**
	 * Returns an iterator for the packages within a package (not including sub-packages outside)
	 * 
     * @return an iterator listing the packages contained within a package
	 */
    public Iterator getPackages(EObject eObject)
    {
		// Direct nested packages only, with no descent.
		Iterator it= ((org.eclipse.uml2.uml.Package)eObject).getNestedPackages().iterator();
		return it;
    }       
    
    /**
     * Returns an iterator for the actors contained in a package, including those owned by the packages
	 * within that package
	 * 
     * @return an iterator listing the actors contained within a package
	 */
    public Iterator getAllActors(EObject eObject)
    {
    	// The query is hierarchical from the package itself. No type relation is passed, unlike in
    	// getAllClasses.
    	Iterator it=EMFQueryUtils.executeQuery(eObject, IteratorKind.HIERARCHICAL_LITERAL, uml2Package.getActor());
		return it;		
    }    
    
    /**
	 * Returns an iterator for the actors directly owned by this Package
	 * 
     * @return an iterator listing the actors contained within this package
	 */
    public Iterator getActors(EObject eObject)
    {
		// Only direct owned elements are examined.
		Iterator it=EMFQueryUtils.executeQuery(((org.eclipse.uml2.uml.Package)eObject).getOwnedElements(), IteratorKind.FLAT_LITERAL, uml2Package.getActor());
		return it;		
    
    }        
    
    /**
	 * Returns an iterator for the diagrams within a package
	 * 
     * @return an iterator listing the diagrams contained within a package
	 */
    public Iterator getDiagrams(EObject eObject)
    {
		// No kind filter is passed here. Each getter below forwards exactly one UMLDiagramKind.
		return UMLDiagram.getDiagrams(eObject);
    }     
    
    /**
	 * Returns an iterator for the Component Diagrams within a Package
	 * 
     * @return an iterator listing the component diagrams contained within a package
	 */
    public Iterator getComponentDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.COMPONENT_LITERAL);
    }     
    
    /**
	 * Returns an iterator for the Use Case Diagrams within a Package
	 * 
     * @return an iterator listing the use case diagrams contained within this package
	 */
    public Iterator getUseCaseDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.USECASE_LITERAL);
    }     
    
    /**
	 * Returns an iterator for the Class Diagrams within a Package
	 * 
     * @return an iterator listing the class diagrams contained within a package
	 */
    public Iterator getClassDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.CLASS_LITERAL);
    }     
    
    /**
	 * Returns an iterator for the Deployment Diagrams within a Package
	 * 
     * @return an iterator listing the deployment diagrams contained within a package
	 */
    public Iterator getDeploymentDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.DEPLOYMENT_LITERAL);
    }     
    
    /**
	 * Returns an iterator for the Freeform Diagrams within a Package
	 * 
     * @return an iterator listing the freeform diagrams contained within a package
	 */
    public Iterator getFreeFormDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.FREEFORM_LITERAL);
    }     
    
    /**
	 * Returns an iterator for the Object Diagrams within a Package
	 * 
     * @return an iterator listing the object diagrams contained within a package
	 */
    public Iterator getObjectDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.OBJECT_LITERAL);
    }
    
    
    /**
	 * Returns an iterator for the use cases contained in a package, including those owned by the packages
	 * within that package
	 * 
     * @return an iterator listing the use cases contained within a package
	 */
    public Iterator getAllUseCases(EObject eObject)
    {
    	// The query is hierarchical from the package itself, so it covers use cases in nested
    	// packages.
    	Iterator it=EMFQueryUtils.executeQuery(eObject, IteratorKind.HIERARCHICAL_LITERAL, uml2Package.getUseCase());
		return it;
    }      
    
    /**
	 * Returns an iterator for the use cases directly owned by this Package
	 * 
     * @return an iterator listing the use cases contained within this package
	 */
    public Iterator getUseCases(EObject eObject)
    {
    	
		// Only direct owned elements are examined.
		Iterator it=EMFQueryUtils.executeQuery(((org.eclipse.uml2.uml.Package)eObject).getOwnedElements(), IteratorKind.FLAT_LITERAL, uml2Package.getUseCase());
		return it;
    }     
    
}
