// Stand-in for the modeling tool's property collection of a model reference. Only its name
// is kept here; the tool's user-interface name for a reference is its EMF name.
package com.ibm.xtools.modeler.ui.internal.ui.dialogs.collections;

import org.eclipse.emf.ecore.EReference;

public class PropertyCollection {

	private final EReference reference;

	public PropertyCollection(EReference reference) {
		this.reference = reference;
	}

	public String getName() {
		return reference.getName();
	}
}
