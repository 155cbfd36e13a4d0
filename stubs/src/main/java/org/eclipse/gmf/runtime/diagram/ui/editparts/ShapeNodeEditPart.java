// Stand-in for the GMF shape edit part: wraps one notation Node, gives it a figure whose
// bounds are the node's position and size, and makes edit parts for the nested nodes.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gmf.runtime.notation.Node;

public class ShapeNodeEditPart implements NodeEditPart {

	private final Node node;
	private final Figure figure;
	private final List<ShapeNodeEditPart> children = new ArrayList<>();

	/** An edit part for node, whose figure sits inside parentFigure (null at the top). */
	public ShapeNodeEditPart(Node node, Figure parentFigure) {
		this.node = node;
		this.figure = new Figure(new Rectangle(node.getX(), node.getY(), node.getWidth(), node.getHeight()),
				parentFigure);
		for (Node child : node.getChildren()) {
			children.add(new ShapeNodeEditPart(child, figure));
		}
	}

	@Override
	public Object getModel() {
		return node;
	}

	@Override
	public List<ShapeNodeEditPart> getChildren() {
		return children;
	}

	@Override
	public Figure getFigure() {
		return figure;
	}
}
