// Stand-in for the GMF resource utilities: the file system path of a resource.
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public final class ResourceUtil {

	private ResourceUtil() {
	}

	/** The path of the file the resource's URI names (after URI mapping), or null if it names none. */
	public static String getFilePath(Resource resource) {
		if (resource == null || resource.getURI() == null) {
			return null;
		}
		URI uri = resource.getURI();
		ResourceSet resourceSet = resource.getResourceSet();
		if (resourceSet != null) {
			uri = resourceSet.getURIConverter().normalize(uri);
		}
		return uri.isFile() ? uri.toFileString() : null;
	}
}
