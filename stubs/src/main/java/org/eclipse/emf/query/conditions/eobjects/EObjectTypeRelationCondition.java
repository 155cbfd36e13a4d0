// Stand-in for EMF Query's type condition: an object passes when its class stands in the
// given relation to the given class.
package org.eclipse.emf.query.conditions.eobjects;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class EObjectTypeRelationCondition {

	private final EClass type;
	private final TypeRelation relation;

	/** Accepts objects of the class or any subclass. */
	public EObjectTypeRelationCondition(EClass type) {
		this(type, TypeRelation.SAMETYPE_OR_SUBTYPE_LITERAL);
	}

	public EObjectTypeRelationCondition(EClass type, TypeRelation relation) {
		this.type = type;
		this.relation = relation;
	}

	public boolean isSatisfied(EObject eObject) {
		EClass eClass = eObject.eClass();
		return switch (relation) {
			case SAMETYPE_LITERAL -> eClass == type;
			case SUBTYPE_LITERAL -> eClass != type && type.isSuperTypeOf(eClass);
			case SAMETYPE_OR_SUBTYPE_LITERAL -> type.isSuperTypeOf(eClass);
		};
	}
}
