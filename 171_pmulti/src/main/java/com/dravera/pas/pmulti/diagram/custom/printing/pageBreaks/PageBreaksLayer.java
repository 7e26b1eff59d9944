/*
 * Computes break positions from the page's bounds in steps of one sheet and keeps them in two
 * lists, which paintFigure draws and other code can read. Whether breaks are drawn is a static
 * switch shared by every instance, while the lists belong to each layer. The lists are filled
 * lazily on the first paint that shows breaks, or on refreshPageBreaks. A layer is built either
 * for an editor, whose page edit part is looked up on each use, or for one fixed page edit part.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The page breaks of a printed multi page: where the page is cut into printed sheets (a sheet is
 * a landscape A4 page at 100%, 1100 x 760 pixels). While the print preview is on, the breaks are
 * drawn as dashed lines; the print and the report cut the page there.
 */
public class PageBreaksLayer extends FreeformLayer {

	/** The printable width of a sheet. */
	public static final int SHEET_WIDTH = 1100;

	/** The printable height of a sheet. */
	public static final int SHEET_HEIGHT = 760;

	/**
	 * Static, so toggling it affects every layer at once; each layer shows the change on its next
	 * paint.
	 */
	private static boolean showPageBreaks;

	private final PmultiDiagramEditor editor;

	private final PageEditPart pageEditPart;

	private final List<Integer> xBreaks = new ArrayList<Integer>();

	private final List<Integer> yBreaks = new ArrayList<Integer>();

	public PageBreaksLayer(PmultiDiagramEditor editor) {
		this.editor = editor;
		this.pageEditPart = null;
		setEnabled(false);
	}

	public PageBreaksLayer(PageEditPart pageEditPart) {
		this.editor = null;
		this.pageEditPart = pageEditPart;
		setEnabled(false);
	}

	public static boolean isShowPageBreaks() {
		return showPageBreaks;
	}

	public static void setShowPageBreaks(boolean show) {
		showPageBreaks = show;
	}

	private PageEditPart getPageEditPart() {
		// The fixed edit part wins; otherwise the editor's current one is used, or null when
		// neither is set.
		return pageEditPart != null ? pageEditPart : editor == null ? null : editor.getPageEditPart();
	}

	/**
	 * Works the breaks out again from the size of the page and draws them.
	 */
	public void refreshPageBreaks() {
		xBreaks.clear();
		yBreaks.clear();
		PageEditPart part = getPageEditPart();
		if (part != null) {
			Rectangle bounds = part.getBoundsForPageBreaks();
			// Breaks start one sheet in and stop before the far edge: x 0 and width 2500 give
			// breaks at 1100 and 2200, while a width of 1100 or less gives none.
			for (int x = bounds.x + SHEET_WIDTH; x < bounds.x + bounds.width; x += SHEET_WIDTH) {
				xBreaks.add(x);
			}
			// Rows work the same way: height 1500 gives one break at 760, and height 760 gives
			// none.
			for (int y = bounds.y + SHEET_HEIGHT; y < bounds.y + bounds.height; y += SHEET_HEIGHT) {
				yBreaks.add(y);
			}
		}
		// Repaints even when there is no page, so stale lines disappear.
		repaint();
	}

	/**
	 * @return the x of the vertical breaks
	 */
	public List<Integer> getXBreaks() {
		// The live list, cleared and refilled by each refresh.
		return xBreaks;
	}

	/**
	 * @return the y of the horizontal breaks
	 */
	public List<Integer> getYBreaks() {
		return yBreaks;
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		if (!showPageBreaks) {
			return;
		}
		// Breaks are computed lazily on the first paint that shows them; a page that fits on one
		// sheet keeps empty lists, so it is recomputed on each such paint.
		if (xBreaks.isEmpty() && yBreaks.isEmpty()) {
			refreshPageBreaks();
		}
		Rectangle area = getBounds();
		graphics.setForegroundColor(ColorConstants.gray);
		graphics.setLineStyle(Graphics.LINE_DASH);
		for (int x : xBreaks) {
			// Lines span the layer's whole bounds, not only the page area.
			graphics.drawLine(x, area.y, x, area.y + area.height);
		}
		for (int y : yBreaks) {
			graphics.drawLine(area.x, y, area.x + area.width, y);
		}
	}
}
