// Stand-in for the draw2d Point: a mutable pair of int coordinates.
package org.eclipse.draw2d.geometry;

public class Point {

	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString() {
		return "Point(" + x + ", " + y + ")";
	}
}
