// Stand-in for EMF Query's FROM clause: the objects a query looks at, either the given
// objects alone or those objects and all their contents.
package org.eclipse.emf.query.statements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class FROM {

	private final List<EObject> roots;
	private final IteratorKind kind;

	public FROM(EObject root, IteratorKind kind) {
		this(List.of(root), kind);
	}

	public FROM(Collection<? extends EObject> roots, IteratorKind kind) {
		this.roots = new ArrayList<>(roots);
		this.kind = kind;
	}

	/** The objects to look at, each root before its contents, in containment order. */
	List<EObject> objects() {
		List<EObject> objects = new ArrayList<>();
		for (EObject root : roots) {
			objects.add(root);
			if (kind == IteratorKind.HIERARCHICAL_LITERAL) {
				for (TreeIterator<EObject> it = root.eAllContents(); it.hasNext();) {
					objects.add(it.next());
				}
			}
		}
		return objects;
	}
}
