// Stand-in for the draw2d figure: only its bounds, relative to the parent figure, and the
// parent chain used to turn a point into diagram coordinates. Nothing is painted here.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class Figure {

	private final Rectangle bounds;
	private final Figure parent;

	/** A figure with the given bounds inside parent (null for a top-level figure). */
	public Figure(Rectangle bounds, Figure parent) {
		this.bounds = bounds;
		this.parent = parent;
	}

	/** The bounds, with x and y relative to the parent figure. */
	public Rectangle getBounds() {
		return bounds;
	}

	public Figure getParent() {
		return parent;
	}

	/** Moves a point given relative to this figure's parent into top-level coordinates. */
	public void translateToAbsolute(Point point) {
		for (Figure ancestor = parent; ancestor != null; ancestor = ancestor.parent) {
			point.x += ancestor.bounds.x;
			point.y += ancestor.bounds.y;
		}
	}
}
