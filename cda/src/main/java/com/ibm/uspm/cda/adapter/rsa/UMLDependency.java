/*
 * Reports, as the string "true" or "false", whether a UML dependency is a plain Dependency rather
 * than one of six specialized kinds.
 */
package com.ibm.uspm.cda.adapter.rsa;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.Manifestation;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.Substitution;
import org.eclipse.uml2.uml.Usage;

public class UMLDependency {
    
    public String getIsDependencyOnly(EObject eObject) {
        // An object that is not a Dependency makes this cast throw ClassCastException.
        Dependency dependency = ((Dependency)eObject);
        // A Usage, for example, gives "false"; a dependency of none of these kinds gives "true".
        if(dependency instanceof Usage ||
           dependency instanceof Abstraction || 
           dependency instanceof Realization || 
           dependency instanceof Substitution || 
           dependency instanceof Manifestation || 
           dependency instanceof Deployment) {
                return "false";
        }
        return "true";
    }
    
}
