// Stand-in for the GMF notation Diagram: the root view, holding the top-level nodes as
// children and all connectors as edges. Its class also has a "description" attribute,
// which callers read reflectively.
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.common.util.EList;

public interface Diagram extends View {

	String getName();

	EList<Edge> getEdges();
}
