package com.ibm.uspm.cda.adapter.rsa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

public class UMLMessageEnd {

    /** 
     * Method which returns the lifelines covered by this message end
     *                 
     * @param eObject this message end 
     * @return Iterator over the covered lifelines
     */   
    public Iterator getCovered( EObject eObject ) {
         // Input that is not a MessageOccurrenceSpecification gives an empty iterator.
         List lifelines = new ArrayList();
         if ( eObject instanceof MessageOccurrenceSpecification) {
             lifelines = ((MessageOccurrenceSpecification)eObject).getCovereds();
         }
         return lifelines.iterator();
    }
}
