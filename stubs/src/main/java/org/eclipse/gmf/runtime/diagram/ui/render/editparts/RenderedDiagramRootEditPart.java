// Stand-in for org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.render.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;

/**
 * The root edit part of a diagram editor's graphical viewer: its zoomable, freeform layers hold
 * the diagram.
 */
public class RenderedDiagramRootEditPart extends DiagramRootEditPart {
}
