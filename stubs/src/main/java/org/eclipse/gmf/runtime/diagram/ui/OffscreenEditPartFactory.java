// Stand-in for the GMF offscreen edit part factory: builds a diagram's edit part tree without
// an editor or a display.
package org.eclipse.gmf.runtime.diagram.ui;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;

public final class OffscreenEditPartFactory {

	private static final OffscreenEditPartFactory INSTANCE = new OffscreenEditPartFactory();

	private OffscreenEditPartFactory() {
	}

	public static OffscreenEditPartFactory getInstance() {
		return INSTANCE;
	}

	public DiagramEditPart createDiagramEditPart(Diagram diagram) {
		return new DiagramEditPart(diagram);
	}
}
