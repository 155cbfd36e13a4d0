package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * The UML Signal Adapter
 *
 */
public class UMLSignal {
	
	/**
	 * Holds no state. The eObject arguments are never cast, so any EObject is forwarded to
	 * UMLDiagram unchecked.
	 */
	public UMLSignal() throws Exception {
	}
	
    /**
	 * Returns an iterator over all the diagrams for a signal
	 * 
     * @return an iterator listing the diagrams of a signal
	 */
    public Iterator getDiagrams(EObject eObject)
    {
		// No kind filter is passed here. Each getter below forwards exactly one UMLDiagramKind.
		return UMLDiagram.getDiagrams(eObject);
    }     
    
    /**
	 * Returns an iterator for the Class Diagrams that are associated 
	 * with this Signal
	 * 
     * @return an iterator listing the class diagrams associated with a Signal
	 */
    public Iterator getClassDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.CLASS_LITERAL);
    }
    
    /**
	 * Returns an iterator for the Components Diagrams that are associated 
	 * with this Signal 
	 * 
     * @return an iterator listing the component diagrams associated with a Signal
	 */
    public Iterator getComponentDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.COMPONENT_LITERAL);
    }
    
    /**
	 * Returns an iterator for the Deployment Diagrams that are associated 
	 * with this Signal
	 * 
     * @return an iterator listing the deployment diagrams associated with a Signal
	 */
    public Iterator getDeploymentDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.DEPLOYMENT_LITERAL);
    }     
    
    /**
	 * Returns an iterator for the Object Diagrams that are associated 
	 * with this Signal
	 * 
     * @return an iterator listing the object diagrams associated with a Signal
	 */
    public Iterator getObjectDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.OBJECT_LITERAL);
    }    
    
    /**
	 * Returns an iterator for the Use Case Diagrams that are associated 
	 * with this Signal
	 * 
     * @return an iterator listing the use case diagrams associated with a Signal
	 */
    public Iterator getUseCaseDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.USECASE_LITERAL);
    }     

    /**
	 * Returns an iterator for the Freeform Diagrams within a Signal
	 * 
     * @return an iterator listing the freeform diagrams within a Signal
	 */
    public Iterator getFreeFormDiagrams(EObject eObject)
    {
		return UMLDiagram.getDiagramsOfType(eObject,UMLDiagramKind.FREEFORM_LITERAL);
    }     
    
}
