// Stand-in for the GEF node edit part: an edit part for a shape, with the figure placing it.
package org.eclipse.gef;

import org.eclipse.draw2d.Figure;

public interface NodeEditPart extends EditPart {

	Figure getFigure();
}
