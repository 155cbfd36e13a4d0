// Stand-in for the GMF EObject utilities: an object's id is its URI fragment in its resource,
// which for a UML (XMI) resource is the xmi:id.
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public final class EObjectUtil {

	private EObjectUtil() {
	}

	/** The object's id in its resource, or "" when it is in no resource. */
	public static String getID(EObject eObject) {
		Resource resource = eObject.eResource();
		return resource == null ? "" : resource.getURIFragment(eObject);
	}
}
