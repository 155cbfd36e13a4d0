// Stand-in for the modeling tool's UML notation metamodel: a small real EMF package, built
// with the Ecore API, holding the UMLDiagramKind enumeration and the UMLDiagramStyle class
// (a notation Style). It registers itself under its namespace URI when first used.
package com.ibm.xtools.umlnotation;

import com.ibm.xtools.umlnotation.impl.UMLDiagramStyleImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public final class UMLNotationPackage {

	public static final String eNS_URI = "http://www.ibm.com/xtools/1.5.0/Umlnotation";
	public static final String eNS_PREFIX = "umlnotation";

	public static final EPackage eINSTANCE;

	public static final EEnum UML_DIAGRAM_KIND;
	public static final EClass UML_DIAGRAM_STYLE;
	public static final EAttribute UML_DIAGRAM_STYLE__DIAGRAM_KIND;
	public static final EAttribute UML_DIAGRAM_STYLE__DESCRIPTION;

	static {
		EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
		pkg.setName(eNS_PREFIX);
		pkg.setNsPrefix(eNS_PREFIX);
		pkg.setNsURI(eNS_URI);

		UML_DIAGRAM_KIND = EcoreFactory.eINSTANCE.createEEnum();
		UML_DIAGRAM_KIND.setName("UMLDiagramKind");
		UML_DIAGRAM_KIND.setInstanceClass(UMLDiagramKind.class);
		for (UMLDiagramKind kind : UMLDiagramKind.VALUES) {
			EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
			literal.setName(kind.getName());
			literal.setLiteral(kind.getLiteral());
			literal.setValue(kind.getValue());
			literal.setInstance(kind);
			UML_DIAGRAM_KIND.getELiterals().add(literal);
		}
		pkg.getEClassifiers().add(UML_DIAGRAM_KIND);

		UML_DIAGRAM_STYLE = NotationPackage.eClass(pkg, "UMLDiagramStyle", false, NotationPackage.STYLE);
		UML_DIAGRAM_STYLE__DIAGRAM_KIND = NotationPackage.attribute(UML_DIAGRAM_STYLE, "diagramKind", UML_DIAGRAM_KIND, null);
		// Unsettable, so that a style naming no kind is told apart from one naming the first kind.
		UML_DIAGRAM_STYLE__DIAGRAM_KIND.setUnsettable(true);
		UML_DIAGRAM_STYLE__DESCRIPTION = NotationPackage.attribute(UML_DIAGRAM_STYLE, "description",
				EcorePackage.eINSTANCE.getEString(), null);

		pkg.setEFactoryInstance(new Factory());
		EPackage.Registry.INSTANCE.put(eNS_URI, pkg);
		eINSTANCE = pkg;
	}

	private UMLNotationPackage() {
	}

	/** Creates UMLDiagramStyleImpl objects, and reads kinds as UMLDiagramKind values. */
	private static final class Factory extends EFactoryImpl {
		@Override
		public EObject create(EClass eClass) {
			if (eClass == UML_DIAGRAM_STYLE) {
				return new UMLDiagramStyleImpl(eClass);
			}
			return super.create(eClass);
		}

		@Override
		public Object createFromString(EDataType eDataType, String value) {
			if (eDataType != UML_DIAGRAM_KIND || value == null) {
				return super.createFromString(eDataType, value);
			}
			UMLDiagramKind kind = UMLDiagramKind.get(value);
			if (kind == null) {
				throw new IllegalArgumentException("'" + value + "' is not a UMLDiagramKind");
			}
			return kind;
		}
	}
}
