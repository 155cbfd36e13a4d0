/*
 * Reports two facts about a UML property, whether it belongs to an association and whether it is
 * navigable, as "true" or "false" strings.
 */
package com.ibm.uspm.cda.adapter.rsa;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Property;

/**
 * The UML Property Adapter
 *
 */
public class UMLProperty {
    
    public String getHasAssociation(EObject eObject)
    {
    	Property p = (Property)eObject;
    	// A property with no association yields "false".
    	if (p.getAssociation()==null)
    		return "false";
    	else
    		return "true";
    }
    
    public String getIsNavigable(EObject eObject)
    {
    	Property p= (Property)eObject;
    	if (p.isNavigable()==false)
    		return "false";
    	else
    		return "true";
    }
}
