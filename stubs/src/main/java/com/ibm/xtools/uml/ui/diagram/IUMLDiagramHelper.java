// Stand-in for the modeling tool's UML diagram helper: lists the diagrams a namespace holds
// and writes a diagram to an image file. Got from UMLModeler.getUMLDiagramHelper().
package com.ibm.xtools.uml.ui.diagram;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.uml2.uml.Namespace;

public interface IUMLDiagramHelper {

	/** The diagrams held in the contents of the namespace's annotations, in order. */
	List<Diagram> getDiagrams(Namespace namespace);

	/** Those of getDiagrams(namespace) whose UMLDiagramStyle names the given kind. */
	List<Diagram> getDiagrams(Namespace namespace, UMLDiagramKind kind);

	/**
	 * Writes a picture of the diagram to fileName in the given format. Failures are thrown
	 * unchecked (an UncheckedIOException for a write failure).
	 */
	void renderToImageFile(Diagram diagram, String fileName, ImageFileFormat format);
}
