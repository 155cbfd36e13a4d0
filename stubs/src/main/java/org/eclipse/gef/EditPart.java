// Stand-in for the GEF edit part: the controller tying a notation view (its model) to the
// edit parts of the nested views.
package org.eclipse.gef;

import java.util.List;

public interface EditPart {

	Object getModel();

	List<? extends EditPart> getChildren();
}
