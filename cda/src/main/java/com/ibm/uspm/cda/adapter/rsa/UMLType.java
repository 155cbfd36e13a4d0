package com.ibm.uspm.cda.adapter.rsa;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Type;

public class UMLType {
	
    
    /**
	 * Returns an iterator listing the associations to which this Type is attached
	 * 
     * @return an iterator listing the associations to which this Type is attached
	 */
    public Iterator getAssociations(EObject eObject)
    {

    	Type type = (Type)eObject;
    	// Non-Type input throws ClassCastException. The iterator runs over the list that
    	// getAssociations returns.
    	EList eAssoc = type.getAssociations();
    	return eAssoc.iterator();
    }
}
