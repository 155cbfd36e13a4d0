// Stand-in for EMF Query's type relations: how an object's class must relate to a given class.
package org.eclipse.emf.query.conditions.eobjects;

public enum TypeRelation {

	/** Exactly the given class. */
	SAMETYPE_LITERAL,

	/** A proper subclass of the given class. */
	SUBTYPE_LITERAL,

	/** The given class or any subclass of it. */
	SAMETYPE_OR_SUBTYPE_LITERAL
}
