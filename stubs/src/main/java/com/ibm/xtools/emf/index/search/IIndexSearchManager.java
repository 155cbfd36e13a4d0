// Stand-in for the modeling tool's index search manager. The workspace index service is not
// rebuilt, so no search finds anything.
package com.ibm.xtools.emf.index.search;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.resource.Resource;

public interface IIndexSearchManager {

	IIndexSearchManager INSTANCE = (context, resource, monitor) -> Collections.emptyList();

	/** The resources that resource imports; always empty here. monitor may be null. */
	Collection<Resource> findImports(IndexContext context, Resource resource, Object monitor);
}
