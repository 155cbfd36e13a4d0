// Stand-in for the modeling tool's UML modeler entry point. Loads .uml/.emx files (XMI of
// UML2 3.x elements, with notation diagrams inside) with UML2 into one shared resource set,
// remembers which were opened, and hands out the UML and diagram helpers. No editor, undo
// stack or workspace is rebuilt.
package com.ibm.xtools.modeler.ui;

import com.ibm.xtools.uml.core.IUMLHelper;
import com.ibm.xtools.uml.ui.diagram.IUMLDiagramHelper;
import com.ibm.xtools.umlnotation.UMLNotationPackage;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;

public final class UMLModeler {

	/** The editing domain of the modeler: here only the shared resource set. */
	public static final class EditingDomain {
		private final ResourceSet resourceSet;

		private EditingDomain(ResourceSet resourceSet) {
			this.resourceSet = resourceSet;
		}

		public ResourceSet getResourceSet() {
			return resourceSet;
		}
	}

	private static final EditingDomain DOMAIN;
	private static final Set<Resource> OPENED = new LinkedHashSet<>();
	private static final IUMLHelper UML_HELPER = new UMLHelper();
	private static final IUMLDiagramHelper DIAGRAM_HELPER = new UMLDiagramHelper();

	static {
		ResourceSet resourceSet = new ResourceSetImpl();
		EPackage.Registry packages = resourceSet.getPackageRegistry();
		packages.put(UMLPackage.eNS_URI, UMLPackage.eINSTANCE);
		packages.put(NotationPackage.eNS_URI, NotationPackage.eINSTANCE);
		packages.put(UMLNotationPackage.eNS_URI, UMLNotationPackage.eINSTANCE);
		Map<String, Object> factories = resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap();
		factories.put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		factories.put("emx", UMLResource.Factory.INSTANCE);
		DOMAIN = new EditingDomain(resourceSet);
	}

	private UMLModeler() {
	}

	/**
	 * Opens the model file at path (a file path, or a URI such as file:/... ) and returns its
	 * Model, or null if its first UML root is no Model. A path opened before gives the same
	 * model again, without reloading.
	 */
	public static Model openModel(String path) throws IOException {
		Element root = openModelResource(path);
		return root instanceof Model model ? model : null;
	}

	/** Opens the model file at path like openModel and returns its first UML root element, or null. */
	public static synchronized Element openModelResource(String path) throws IOException {
		Resource resource = load(toURI(path));
		OPENED.add(resource);
		return firstElement(resource);
	}

	/** The Models at the roots of the files opened so far, in opening order. */
	public static synchronized Collection<Model> getOpenedModels() {
		List<Model> models = new ArrayList<>();
		for (Resource resource : OPENED) {
			for (EObject root : resource.getContents()) {
				if (root instanceof Model model) {
					models.add(model);
				}
			}
		}
		return models;
	}

	public static EditingDomain getEditingDomain() {
		return DOMAIN;
	}

	public static IUMLHelper getUMLHelper() {
		return UML_HELPER;
	}

	public static IUMLDiagramHelper getUMLDiagramHelper() {
		return DIAGRAM_HELPER;
	}

	private static URI toURI(String path) {
		// A scheme of two letters or more marks a URI; "C:\..." stays a file path.
		int colon = path.indexOf(':');
		if (colon > 1 && path.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
			return URI.createURI(path);
		}
		return URI.createFileURI(Paths.get(path).toAbsolutePath().normalize().toString());
	}

	/** The loaded resource for uri in the shared set; a failed load leaves nothing behind. */
	private static Resource load(URI uri) throws IOException {
		ResourceSet resourceSet = DOMAIN.getResourceSet();
		Resource resource = resourceSet.getResource(uri, false);
		if (resource == null) {
			resource = resourceSet.createResource(uri);
			if (resource == null) {
				throw new IOException("No resource factory for " + uri);
			}
		}
		if (!resource.isLoaded()) {
			try {
				resource.load(resourceSet.getLoadOptions());
			} catch (IOException | RuntimeException e) {
				resource.unload();
				resourceSet.getResources().remove(resource);
				throw e;
			}
		}
		return resource;
	}

	private static Element firstElement(Resource resource) {
		for (EObject root : resource.getContents()) {
			if (root instanceof Element element) {
				return element;
			}
		}
		return null;
	}
}
