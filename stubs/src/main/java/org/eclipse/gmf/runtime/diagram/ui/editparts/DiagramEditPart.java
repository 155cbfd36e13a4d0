// Stand-in for the GMF diagram edit part: the root edit part of a diagram, whose primary
// (and only) children are the edit parts of the diagram's top-level nodes. Connections are
// not given edit parts.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;

public class DiagramEditPart implements EditPart {

	private final Diagram diagram;
	private final List<ShapeNodeEditPart> children = new ArrayList<>();

	public DiagramEditPart(Diagram diagram) {
		this.diagram = diagram;
		for (Node node : diagram.getChildren()) {
			children.add(new ShapeNodeEditPart(node, null));
		}
	}

	@Override
	public Object getModel() {
		return diagram;
	}

	@Override
	public List<ShapeNodeEditPart> getChildren() {
		return children;
	}

	public List<ShapeNodeEditPart> getPrimaryEditParts() {
		return children;
	}
}
