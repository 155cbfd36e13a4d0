package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * UMLInterface implementation.
 */
public class UMLInterface
{
 
	/**
	 * Constructor.
	 */
	public UMLInterface() throws Exception {
	}

	
    /**
     * Returns the Interface's diagrams
     *         
     * @param eObject this interface 
     *         
     * @return Iterator 
     */
    public Iterator getDiagrams( EObject eObject) 
    {
        // Returns every diagram owned by the interface, whatever its kind.
        return UMLDiagram.getDiagrams(eObject);
    }
    
    
	/** 
	 * Returns the Interface's Class Diagrams
	 *         
	 * @param eObject this interface 
	 *         
	 * @return Iterator 
	 */
	public Iterator getClassDiagrams( EObject eObject) 
	{
	    // Each typed getter below differs only in the UMLDiagramKind passed to
	    // UMLDiagram.getDiagramsOfType.
	    return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.CLASS_LITERAL );
	}
	    
	
	/** 
	 * Returns the Interface's Component Diagrams
	 *         
	 * @param eObject this interface 
	 *         
	 * @return Iterator 
	 */
	public Iterator getComponentDiagrams( EObject eObject) 
	{
	    return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.COMPONENT_LITERAL );
	}
	

	/** 
	 * Returns the Interface's deployment Diagrams
	 *         
	 * @param eObject this interface 
	 *         
	 * @return Iterator 
	 */
	public Iterator getDeploymentDiagrams( EObject eObject) 
	{
	    return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.DEPLOYMENT_LITERAL );
	}
	
	
	/** 
	 * Returns the Interface's Object Diagrams
	 *         
	 * @param eObject this interface 
	 *         
	 * @return Iterator 
	 */
	public Iterator getObjectDiagrams( EObject eObject) 
	{
	    return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.OBJECT_LITERAL );
	}
	    
	
	/** 
	 * Returns the Interface's use case Diagrams
	 *         
	 * @param eObject this interface 
	 *         
	 * @return Iterator 
	 */
	public Iterator getUseCaseDiagrams( EObject eObject) 
	{
	    return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.USECASE_LITERAL );
	}
	    
	
	/** 
	 * Returns the Interface's Free Form Diagrams
	 *         
	 * @param eObject this interface 
	 *         
	 * @return Iterator 
	 */
	public Iterator getFreeFormDiagrams( EObject eObject) 
	{
	    return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.FREEFORM_LITERAL );
	}
	    
	
}
