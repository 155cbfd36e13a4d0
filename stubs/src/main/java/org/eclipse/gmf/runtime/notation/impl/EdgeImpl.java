// Stand-in for the GMF notation edge implementation: reads the source and target features.
package org.eclipse.gmf.runtime.notation.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

public class EdgeImpl extends ViewImpl implements Edge {

	public EdgeImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public View getSource() {
		return (View) eGet(NotationPackage.EDGE__SOURCE);
	}

	@Override
	public View getTarget() {
		return (View) eGet(NotationPackage.EDGE__TARGET);
	}
}
