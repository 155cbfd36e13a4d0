// Stand-in for the GMF notation view implementation: a dynamic EMF object of a class from
// NotationPackage, whose getters read that class's features.
package org.eclipse.gmf.runtime.notation.impl;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

/**
 * getSourceEdges and getTargetEdges scan only the owning diagram's edges into a read-only copy,
 * and a view outside any diagram gets an empty list; in GMF they are live opposites of the edge
 * ends.
 */
@SuppressWarnings("unchecked")
public abstract class ViewImpl extends DynamicEObjectImpl implements View {

	protected ViewImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public EObject getElement() {
		return (EObject) eGet(NotationPackage.VIEW__ELEMENT);
	}

	@Override
	public String getType() {
		return (String) eGet(NotationPackage.VIEW__TYPE);
	}

	@Override
	public EList<Node> getChildren() {
		return (EList<Node>) eGet(NotationPackage.VIEW__CHILDREN);
	}

	@Override
	public EList<Style> getStyles() {
		return (EList<Style>) eGet(NotationPackage.VIEW__STYLES);
	}

	@Override
	public EList<Edge> getSourceEdges() {
		return edgesWith(NotationPackage.EDGE__SOURCE);
	}

	@Override
	public EList<Edge> getTargetEdges() {
		return edgesWith(NotationPackage.EDGE__TARGET);
	}

	@Override
	public Diagram getDiagram() {
		for (EObject object = this; object != null; object = object.eContainer()) {
			if (object instanceof Diagram diagram) {
				return diagram;
			}
		}
		return null;
	}

	/** The owning diagram's edges whose given end is this view, as a read-only list. */
	private EList<Edge> edgesWith(EReference end) {
		EList<Edge> edges = new BasicEList<>();
		Diagram diagram = getDiagram();
		if (diagram != null) {
			for (Edge edge : diagram.getEdges()) {
				if (edge.eGet(end) == this) {
					edges.add(edge);
				}
			}
		}
		return ECollections.unmodifiableEList(edges);
	}
}
