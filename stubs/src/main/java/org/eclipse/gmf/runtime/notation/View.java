// Stand-in for the GMF notation View: a diagram view that shows a model element.
// Backed by the dynamic EMF class built in NotationPackage, so views load from model files.
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface View extends EObject {

	/** The model element this view shows; null for views such as notes. */
	EObject getElement();

	/** A short string telling what the view draws, e.g. "Class" or a compartment name. */
	String getType();

	/** Nested node views, in document order. */
	EList<Node> getChildren();

	EList<Style> getStyles();

	/** Edges of the owning diagram that start at this view. */
	EList<Edge> getSourceEdges();

	/** Edges of the owning diagram that end at this view. */
	EList<Edge> getTargetEdges();

	/** The diagram holding this view; a diagram returns itself. */
	Diagram getDiagram();
}
