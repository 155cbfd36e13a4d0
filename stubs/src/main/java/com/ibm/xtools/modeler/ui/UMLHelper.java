// Stand-in for the modeling tool's UML helper implementation: resolves ids in the model's
// resource first, then in the other resources of the modeler's resource set.
package com.ibm.xtools.modeler.ui;

import com.ibm.xtools.uml.core.IUMLHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;

final class UMLHelper implements IUMLHelper {

	@Override
	public Element findElementById(Model model, String id) {
		List<Resource> resources = new ArrayList<>();
		if (model != null && model.eResource() != null) {
			resources.add(model.eResource());
		}
		resources.addAll(UMLModeler.getEditingDomain().getResourceSet().getResources());
		for (Resource resource : resources) {
			try {
				if (resource.getEObject(id) instanceof Element element) {
					return element;
				}
			} catch (RuntimeException e) {
				// A malformed fragment in this resource; go on with the next one.
			}
		}
		return null;
	}
}
