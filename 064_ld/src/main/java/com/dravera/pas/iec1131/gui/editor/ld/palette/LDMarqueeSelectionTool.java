/*
 * Marquee selection for the ladder viewer that keeps the drag start fixed to the content while the
 * canvas scrolls. It selects only parts that are their own selection target, and it reveals the
 * pointer while dragging.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.gmf.runtime.diagram.ui.util.SelectInDiagramHelper;

public class LDMarqueeSelectionTool extends MarqueeSelectionTool {

	private static final Request MARQUEE_REQUEST = new Request(RequestConstants.REQ_SELECTION);

	private Point offset;

	@Override
	protected Point getStartLocation() {
		final Point startLocation = super.getStartLocation();
		final FigureCanvas canvas = (FigureCanvas) (getCurrentViewer().getControl());
		final int x = canvas.getViewport().getHorizontalRangeModel().getValue();
		final int y = canvas.getViewport().getVerticalRangeModel().getValue();
		// The first call records the scroll position, and later calls shift the start by the
		// scroll since then: with a recorded y of 40 and a current y of 100, the start moves up by
		// 60.
		if (offset == null) {
			offset = new Point(x, y);
		} else {
			startLocation.x -= (x - offset.x);
			startLocation.y -= (y - offset.y);
		}
		return startLocation;
	}

	@Override
	protected boolean isMarqueeSelectable(GraphicalEditPart editPart) {
		// Parts that pass selection requests on to another part are excluded.
		if (editPart.getTargetEditPart(MARQUEE_REQUEST) == editPart && editPart.isSelectable()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean handleDragInProgress() {
		final boolean result = super.handleDragInProgress();
		if (isInState(STATE_DRAG | STATE_DRAG_IN_PROGRESS)) {
			final FigureCanvas canvas = (FigureCanvas) (getCurrentViewer().getControl());
			// Reveals the pointer location in the canvas so the view follows a drag past its edge.
			SelectInDiagramHelper.exposeLocation(canvas, super.getLocation());
		}
		return result;
	}

}
