// Stand-in for the modeling tool's UML diagram style: the style on a diagram that tells its
// UML diagram kind and carries a description.
package com.ibm.xtools.umlnotation;

import org.eclipse.gmf.runtime.notation.Style;

public interface UMLDiagramStyle extends Style {

	String getDescription();

	UMLDiagramKind getDiagramKind();
}
