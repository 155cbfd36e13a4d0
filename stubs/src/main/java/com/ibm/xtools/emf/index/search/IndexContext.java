// Stand-in for the modeling tool's index search context: the resource set and options a
// search would use. There is no index service here; see IIndexSearchManager.
package com.ibm.xtools.emf.index.search;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.resource.ResourceSet;

public class IndexContext {

	private final ResourceSet resourceSet;
	private final Map<String, Object> options = new HashMap<>();

	private IndexContext(ResourceSet resourceSet) {
		this.resourceSet = resourceSet;
	}

	public static IndexContext createPlatformContext(ResourceSet resourceSet) {
		return new IndexContext(resourceSet);
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public Map<String, Object> getOptions() {
		return options;
	}
}
