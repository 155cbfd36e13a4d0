// Stand-in for EMF Query's SELECT statement: runs the query over the FROM objects and keeps
// those the WHERE clause accepts, each once, in the order they were met.
package org.eclipse.emf.query.statements;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class SELECT {

	private final FROM from;
	private final WHERE where;

	public SELECT(FROM from, WHERE where) {
		this.from = from;
		this.where = where;
	}

	public Collection<EObject> execute() {
		Set<EObject> result = new LinkedHashSet<>();
		for (EObject eObject : from.objects()) {
			if (where.matches(eObject)) {
				result.add(eObject);
			}
		}
		return result;
	}
}
