// Stand-in for the GMF notation metamodel. Builds a small but real EMF package with the
// Ecore API (View, Node, Edge, Diagram, Style), whose factory makes the classes in impl/,
// and registers it under its namespace URI when this class is first used, so that diagrams
// stored in a model file load with it. No other notation feature is rebuilt.
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.gmf.runtime.notation.impl.DiagramImpl;
import org.eclipse.gmf.runtime.notation.impl.EdgeImpl;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;

public final class NotationPackage {

	public static final String eNS_URI = "http://www.eclipse.org/gmf/runtime/1.0.2/notation";
	public static final String eNS_PREFIX = "notation";

	public static final EPackage eINSTANCE;

	public static final EClass VIEW;
	public static final EClass NODE;
	public static final EClass EDGE;
	public static final EClass DIAGRAM;
	public static final EClass STYLE;

	public static final EReference VIEW__ELEMENT;
	public static final EAttribute VIEW__TYPE;
	public static final EReference VIEW__CHILDREN;
	public static final EReference VIEW__STYLES;
	public static final EAttribute NODE__X;
	public static final EAttribute NODE__Y;
	public static final EAttribute NODE__WIDTH;
	public static final EAttribute NODE__HEIGHT;
	public static final EReference EDGE__SOURCE;
	public static final EReference EDGE__TARGET;
	public static final EAttribute DIAGRAM__NAME;
	public static final EAttribute DIAGRAM__DESCRIPTION;
	public static final EReference DIAGRAM__EDGES;

	static {
		EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
		pkg.setName(eNS_PREFIX);
		pkg.setNsPrefix(eNS_PREFIX);
		pkg.setNsURI(eNS_URI);

		VIEW = eClass(pkg, "View", true);
		NODE = eClass(pkg, "Node", false, VIEW);
		EDGE = eClass(pkg, "Edge", false, VIEW);
		DIAGRAM = eClass(pkg, "Diagram", false, VIEW);
		STYLE = eClass(pkg, "Style", true);
		// The instance classes are the notation interfaces, as callers that map an object's
		// EClass to its instance class name expect.
		VIEW.setInstanceClass(View.class);
		NODE.setInstanceClass(Node.class);
		EDGE.setInstanceClass(Edge.class);
		DIAGRAM.setInstanceClass(Diagram.class);
		STYLE.setInstanceClass(Style.class);

		EcorePackage ecore = EcorePackage.eINSTANCE;
		VIEW__ELEMENT = reference(VIEW, "element", ecore.getEObject(), false, false);
		VIEW__TYPE = attribute(VIEW, "type", ecore.getEString(), null);
		VIEW__CHILDREN = reference(VIEW, "children", NODE, true, true);
		VIEW__STYLES = reference(VIEW, "styles", STYLE, true, true);
		NODE__X = attribute(NODE, "x", ecore.getEInt(), null);
		NODE__Y = attribute(NODE, "y", ecore.getEInt(), null);
		NODE__WIDTH = attribute(NODE, "width", ecore.getEInt(), "100");
		NODE__HEIGHT = attribute(NODE, "height", ecore.getEInt(), "60");
		EDGE__SOURCE = reference(EDGE, "source", VIEW, false, false);
		EDGE__TARGET = reference(EDGE, "target", VIEW, false, false);
		DIAGRAM__NAME = attribute(DIAGRAM, "name", ecore.getEString(), null);
		DIAGRAM__DESCRIPTION = attribute(DIAGRAM, "description", ecore.getEString(), null);
		DIAGRAM__EDGES = reference(DIAGRAM, "edges", EDGE, true, true);

		pkg.setEFactoryInstance(new Factory());
		EPackage.Registry.INSTANCE.put(eNS_URI, pkg);
		eINSTANCE = pkg;
	}

	private NotationPackage() {
	}

	/** Makes a class in the given package; callers elsewhere use it for their own packages. */
	public static EClass eClass(EPackage pkg, String name, boolean isAbstract, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setAbstract(isAbstract);
		for (EClass superType : superTypes) {
			eClass.getESuperTypes().add(superType);
		}
		pkg.getEClassifiers().add(eClass);
		return eClass;
	}

	public static EAttribute attribute(EClass owner, String name, EClassifier type, String defaultValue) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		attribute.setDefaultValueLiteral(defaultValue);
		owner.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	public static EReference reference(EClass owner, String name, EClass type, boolean containment, boolean many) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(containment);
		reference.setUpperBound(many ? -1 : 1);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}

	/** Creates the view classes below for the concrete notation classes. */
	private static final class Factory extends EFactoryImpl {
		@Override
		public EObject create(EClass eClass) {
			if (eClass == NODE) {
				return new NodeImpl(eClass);
			}
			if (eClass == EDGE) {
				return new EdgeImpl(eClass);
			}
			if (eClass == DIAGRAM) {
				return new DiagramImpl(eClass);
			}
			return super.create(eClass);
		}
	}
}
