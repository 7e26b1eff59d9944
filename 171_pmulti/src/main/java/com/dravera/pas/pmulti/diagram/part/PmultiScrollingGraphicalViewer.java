/*
 * Changes how the diagram viewer reveals an edit part: a part whose figure already lies fully
 * inside the canvas's visible client area is left alone, and only parts that are partly or wholly
 * out of view are scrolled to.
 */
package com.dravera.pas.pmulti.diagram.part;

import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;

/**
 * The viewer of a multi page: a diagram viewer that reveals an edit part only if it is not
 * already in view (the page does not jump when a block is selected).
 */
public class PmultiScrollingGraphicalViewer extends DiagramGraphicalViewer {

	@Override
	public void reveal(org.eclipse.gef.EditPart part) {
		if (part instanceof org.eclipse.gef.GraphicalEditPart && getControl() instanceof org.eclipse.draw2d.FigureCanvas) {
			org.eclipse.draw2d.IFigure figure = ((org.eclipse.gef.GraphicalEditPart) part).getFigure();
			org.eclipse.draw2d.geometry.Rectangle bounds = figure.getBounds().getCopy();
			figure.translateToAbsolute(bounds);
			org.eclipse.swt.graphics.Rectangle visible = ((org.eclipse.draw2d.FigureCanvas) getControl()).getClientArea();
			// Both the top-left and the bottom-right pixel must be visible; minus one gives the
			// last pixel, e.g. x 10 and width 20 check x 29.
			if (visible.contains(bounds.x, bounds.y) && visible.contains(bounds.x + bounds.width - 1, bounds.y + bounds.height - 1)) {
				return;
			}
		}
		super.reveal(part);
	}
}
