// Stand-in for EMF Query's iterator kinds: which objects a FROM clause walks.
package org.eclipse.emf.query.statements;

public enum IteratorKind {

	/** The given objects only. */
	FLAT_LITERAL,

	/** The given objects and everything they contain, at any depth. */
	HIERARCHICAL_LITERAL
}
