// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;

/**
 * The root edit part of a diagram viewer: zoomable freeform layers; subclasses add layers of
 * their own.
 */
public class DiagramRootEditPart extends ScalableFreeformRootEditPart {
}
