// Stand-in for the GMF notation Node: a shape view. Here it carries its own position and
// size (relative to the containing node) instead of a separate layout constraint.
package org.eclipse.gmf.runtime.notation;

public interface Node extends View {

	int getX();

	int getY();

	int getWidth();

	int getHeight();
}
