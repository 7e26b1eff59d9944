// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpart.IEditPartProvider of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the edit parts of the views it knows.
 */
public interface IEditPartProvider {

	/**
	 * @return the edit part of the view, or null if the view is not one this provider knows
	 */
	EditPart createGraphicEditPart(View view);

	/**
	 * @return the root edit part of a viewer showing the diagram, or null if the provider has no
	 *         root edit part of its own for it
	 */
	default org.eclipse.gef.RootEditPart createRootEditPart(org.eclipse.gmf.runtime.notation.Diagram diagram) {
		// This stub returns null by default; in GMF the interface gives no body, so each provider
		// implements it.
		return null;
	}
}
