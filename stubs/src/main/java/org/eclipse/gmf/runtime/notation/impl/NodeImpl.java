// Stand-in for the GMF notation node implementation: reads the position and size features.
package org.eclipse.gmf.runtime.notation.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * Position and size are attributes here; GMF uses a layout constraint.
 */
public class NodeImpl extends ViewImpl implements Node {

	public NodeImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public int getX() {
		return (Integer) eGet(NotationPackage.NODE__X);
	}

	@Override
	public int getY() {
		return (Integer) eGet(NotationPackage.NODE__Y);
	}

	@Override
	public int getWidth() {
		return (Integer) eGet(NotationPackage.NODE__WIDTH);
	}

	@Override
	public int getHeight() {
		return (Integer) eGet(NotationPackage.NODE__HEIGHT);
	}
}
