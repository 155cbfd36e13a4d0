// Stand-in for the GMF notation diagram implementation: reads the name and edges features.
package org.eclipse.gmf.runtime.notation.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class DiagramImpl extends ViewImpl implements Diagram {

	public DiagramImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public String getName() {
		return (String) eGet(NotationPackage.DIAGRAM__NAME);
	}

	@Override
	@SuppressWarnings("unchecked")
	public EList<Edge> getEdges() {
		return (EList<Edge>) eGet(NotationPackage.DIAGRAM__EDGES);
	}
}
