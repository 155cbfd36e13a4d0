// Stand-in for the modeling tool's UML diagram style implementation: a dynamic EMF object of
// UMLNotationPackage's UMLDiagramStyle class whose getters read its features.
package com.ibm.xtools.umlnotation.impl;

import com.ibm.xtools.umlnotation.UMLDiagramKind;
import com.ibm.xtools.umlnotation.UMLDiagramStyle;
import com.ibm.xtools.umlnotation.UMLNotationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class UMLDiagramStyleImpl extends DynamicEObjectImpl implements UMLDiagramStyle {

	public UMLDiagramStyleImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public String getDescription() {
		return (String) eGet(UMLNotationPackage.UML_DIAGRAM_STYLE__DESCRIPTION);
	}

	/** The kind the style names, or null when it names none. */
	@Override
	public UMLDiagramKind getDiagramKind() {
		if (!eIsSet(UMLNotationPackage.UML_DIAGRAM_STYLE__DIAGRAM_KIND)) {
			return null;
		}
		return (UMLDiagramKind) eGet(UMLNotationPackage.UML_DIAGRAM_STYLE__DIAGRAM_KIND);
	}
}
