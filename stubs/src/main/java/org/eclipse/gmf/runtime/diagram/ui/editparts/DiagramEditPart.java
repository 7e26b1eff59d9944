// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * The edit part of a whole diagram: the contents of a diagram editor's graphical viewer, below its
 * root edit part.
 */
public abstract class DiagramEditPart extends AbstractGraphicalEditPart {
}
