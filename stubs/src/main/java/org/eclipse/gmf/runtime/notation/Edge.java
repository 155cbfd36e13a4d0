// Stand-in for the GMF notation Edge: a connector view between two views.
package org.eclipse.gmf.runtime.notation;

public interface Edge extends View {

	View getSource();

	View getTarget();
}
