/*
 * Paints the row numbers and column letters of a multi page onto a ruler's graphics context, and
 * reads the preference that switches them on. The grid positions come from GridLayoutProvider, are
 * scaled by the current zoom and are shifted by the viewport's scroll position.
 */
package com.dravera.pas.pmulti.diagram.part.utils;

import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;

/**
 * The rulers of the multi editor: the numbers of the columns above the page and of the rows left of
 * it, shown while "show row and column numbers" is on; they follow the zoom and the scrolling.
 */
public final class RowColumnRulerUtils {

	/** Height of the column ruler. */
	public static final int COLUMN_RULER_HEIGHT = 16;

	/** Width of the row ruler. */
	public static final int ROW_RULER_WIDTH = 24;

	private RowColumnRulerUtils() {
	}

	/**
	 * @return whether the row and column numbers are shown (the preference of the show row and
	 *         column numbers action)
	 */
	public static boolean isShowRowAndColNumbers() {
		// Read from the instance scope of the diagram node, so the setting is off until a true
		// value is stored.
		return InstanceScope.INSTANCE.getNode("com.dravera.pas.pmulti.diagram").getBoolean("showRowAndColumnNumbers", false); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Draws the numbers of the rows (rows true) or of the block columns of the viewer's page.
	 */
	public static void createRuler(GraphicalViewer viewer, GC gc, boolean rows) {
		// Draws nothing unless the viewer shows a page edit part inside a figure canvas, because
		// the canvas's viewport supplies the scroll offset.
		if (viewer == null || !(viewer.getContents() instanceof PageEditPart) || !(viewer.getControl() instanceof FigureCanvas)) {
			return;
		}
		Page page = ((PageEditPart) viewer.getContents()).getPage();
		if (page == null) {
			return;
		}
		double zoom = 1.0;
		RootEditPart root = viewer.getRootEditPart();
		if (root instanceof ScalableFreeformRootEditPart) {
			zoom = ((ScalableFreeformRootEditPart) root).getZoomManager().getZoom();
		}
		Point view = ((FigureCanvas) viewer.getControl()).getViewport().getViewLocation();
		gc.setForeground(gc.getDevice().getSystemColor(SWT.COLOR_WHITE));
		if (rows) {
			for (int row = 0; row < page.getRows(); row++) {
				// The label sits at the middle of its row: the unzoomed row position plus half a
				// standard block height, times the zoom, minus the scrolled view y. It is centred
				// across the ruler width and counted from 1.
				int y = (int) ((GridLayoutProvider.getYPos(row) + GridLayoutProvider.getStandardBlockHeight() / 2) * zoom) - view.y;
				String text = String.valueOf(row + 1);
				gc.drawText(text, (ROW_RULER_WIDTH - gc.textExtent(text).x) / 2, y - gc.textExtent(text).y / 2, true);
			}
		} else {
			for (int column = 0; column < page.getColumns(); column++) {
				// The column ruler begins right of the row ruler, so ROW_RULER_WIDTH is added
				// after the zoom and the scroll shift.
				int x = (int) ((GridLayoutProvider.getXPos(column + 1) + GridLayoutProvider.getStandardBlockWidth() / 2) * zoom) - view.x
						+ ROW_RULER_WIDTH;
				// Columns are lettered A to Z, then the letters repeat with the number of full
				// alphabets appended: column 25 is Z, 26 is A1, 27 is B1, 52 is A2.
				String text = String.valueOf((char) ('A' + column % 26)) + (column >= 26 ? String.valueOf(column / 26) : ""); //$NON-NLS-1$
				gc.drawText(text, x - gc.textExtent(text).x / 2, 1, true);
			}
		}
	}
}
