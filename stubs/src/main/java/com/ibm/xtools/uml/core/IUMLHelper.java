// Stand-in for the modeling tool's UML helper: finds UML elements by id among the opened
// models. Got from UMLModeler.getUMLHelper().
package com.ibm.xtools.uml.core;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;

public interface IUMLHelper {

	/**
	 * The element with this id (xmi:id or URI fragment), looked up first in the model's
	 * resource and then in every resource of the modeler's resource set; null if none.
	 */
	Element findElementById(Model model, String id);
}
