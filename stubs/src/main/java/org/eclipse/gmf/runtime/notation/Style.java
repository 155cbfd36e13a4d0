// Stand-in for the GMF notation Style: the abstract base of the styles a view holds.
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.ecore.EObject;

public interface Style extends EObject {
}
