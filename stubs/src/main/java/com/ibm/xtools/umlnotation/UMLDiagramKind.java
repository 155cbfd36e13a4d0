// Stand-in for the modeling tool's UML diagram kind enumeration. An EMF enumerator, so it is
// the value of the diagramKind attribute of UMLDiagramStyle (see UMLNotationPackage).
package com.ibm.xtools.umlnotation;

import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class UMLDiagramKind extends AbstractEnumerator {

	private static final long serialVersionUID = 1L;

	public static final UMLDiagramKind CLASS_LITERAL = new UMLDiagramKind(0, "Class");
	public static final UMLDiagramKind USECASE_LITERAL = new UMLDiagramKind(1, "UseCase");
	public static final UMLDiagramKind ACTIVITY_LITERAL = new UMLDiagramKind(2, "Activity");
	public static final UMLDiagramKind STATECHART_LITERAL = new UMLDiagramKind(3, "Statechart");
	public static final UMLDiagramKind SEQUENCE_LITERAL = new UMLDiagramKind(4, "Sequence");
	public static final UMLDiagramKind COMMUNICATION_LITERAL = new UMLDiagramKind(5, "Communication");
	public static final UMLDiagramKind COMPONENT_LITERAL = new UMLDiagramKind(6, "Component");
	public static final UMLDiagramKind DEPLOYMENT_LITERAL = new UMLDiagramKind(7, "Deployment");
	public static final UMLDiagramKind OBJECT_LITERAL = new UMLDiagramKind(8, "Object");
	public static final UMLDiagramKind FREEFORM_LITERAL = new UMLDiagramKind(9, "Freeform");
	public static final UMLDiagramKind STRUCTURE_LITERAL = new UMLDiagramKind(10, "Structure");

	/** All kinds, in value order. */
	public static final List<UMLDiagramKind> VALUES = List.of(CLASS_LITERAL, USECASE_LITERAL,
			ACTIVITY_LITERAL, STATECHART_LITERAL, SEQUENCE_LITERAL, COMMUNICATION_LITERAL,
			COMPONENT_LITERAL, DEPLOYMENT_LITERAL, OBJECT_LITERAL, FREEFORM_LITERAL, STRUCTURE_LITERAL);

	private UMLDiagramKind(int value, String name) {
		super(value, name, name);
	}

	/** The kind with this name (which is also its literal), or null. */
	public static UMLDiagramKind get(String name) {
		for (UMLDiagramKind kind : VALUES) {
			if (kind.getName().equals(name)) {
				return kind;
			}
		}
		return null;
	}
}
