/*
 * Wraps EMF Query SELECT, FROM and WHERE statements to find the elements reachable from a root
 * object or list whose type matches an EClass. Each overload builds the FROM clause from its
 * source with the given iterator kind and filters with EObjectTypeRelationCondition. It then runs
 * the query at once and returns an iterator over the result.
 */
package com.ibm.uspm.cda.kernel.utilities;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.eobjects.EObjectTypeRelationCondition;
import org.eclipse.emf.query.conditions.eobjects.TypeRelation;
import org.eclipse.emf.query.statements.FROM;
import org.eclipse.emf.query.statements.IteratorKind;
import org.eclipse.emf.query.statements.SELECT;
import org.eclipse.emf.query.statements.WHERE;

/**
 * A static utility class to do query by Type.
 *
 */
public class EMFQueryUtils {

	/**
	 * Without a TypeRelation, the condition applies the library's default relation between each
	 * element's type and eClass. The search runs inside this call, before the iterator is
	 * returned.
	 */
	public static Iterator executeQuery(EObject eObject, IteratorKind iteratorKind, EClass eClass) {
    	Iterator it = new SELECT(new FROM(eObject, iteratorKind), 
                new WHERE(new EObjectTypeRelationCondition(eClass)))
		    		    .execute().iterator();
    	return it;
	}
	
	public static Iterator executeQuery(EList eList, IteratorKind iteratorKind, EClass eClass) {
		Iterator it = new SELECT(new FROM(eList, iteratorKind), 
	                new WHERE(new EObjectTypeRelationCondition(eClass)))
			    		    .execute().iterator();
	    	return it;
	}
	
	/**
	 * typerelation chooses how an element's type must relate to eClass, such as the same type or a
	 * subtype.
	 */
	public static Iterator executeQuery(EObject eObject, IteratorKind iteratorKind, EClass eClass, TypeRelation typerelation) {
    	Iterator it = new SELECT(new FROM(eObject, iteratorKind), 
                new WHERE(new EObjectTypeRelationCondition(eClass, typerelation)))
		    		    .execute().iterator();
    	return it;
	}
	
	public static Iterator executeQuery(EList eList, IteratorKind iteratorKind, EClass eClass, TypeRelation typerelation) {
		Iterator it = new SELECT(new FROM(eList, iteratorKind), 
	                new WHERE(new EObjectTypeRelationCondition(eClass, typerelation)))
			    		    .execute().iterator();
	    	return it;
	}	
	
	
}
