// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;

/**
 * An editor that shows a diagram in a graphical viewer, with a palette beside it.
 */
public abstract class DiagramEditor extends GraphicalEditorWithFlyoutPalette {

	/**
	 * @return the edit part of the diagram: the contents of the graphical viewer, or null before
	 *         the viewer has a diagram
	 */
	public DiagramEditPart getDiagramEditPart() {
		GraphicalViewer viewer = getGraphicalViewer();
		if (viewer == null || !(viewer.getContents() instanceof DiagramEditPart)) {
			return null;
		}
		return (DiagramEditPart) viewer.getContents();
	}
}
