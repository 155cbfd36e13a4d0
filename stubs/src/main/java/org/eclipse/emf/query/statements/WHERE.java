// Stand-in for EMF Query's WHERE clause: the condition an object must meet to be selected.
package org.eclipse.emf.query.statements;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.eobjects.EObjectTypeRelationCondition;

public class WHERE {

	private final EObjectTypeRelationCondition condition;

	public WHERE(EObjectTypeRelationCondition condition) {
		this.condition = condition;
	}

	boolean matches(EObject eObject) {
		return condition.isSatisfied(eObject);
	}
}
