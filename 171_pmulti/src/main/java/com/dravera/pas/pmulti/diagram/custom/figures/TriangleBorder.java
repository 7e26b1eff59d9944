/*
 * Paints a border outline as a five-corner polygon whose top right corner is cut off diagonally,
 * plus a polyline that draws the fold inside that corner.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * A line border with a folded top right corner, as an annotation note has.
 */
public class TriangleBorder extends LineBorder {

	/** Size of the folded corner. */
	private static final int CORNER = 8;

	public TriangleBorder(Color color, int width) {
		super(color, width);
	}

	@Override
	public Insets getInsets(IFigure figure) {
		// Insets equal the line width on every side, so the content stays clear of the line.
		return new Insets(getWidth());
	}

	@Override
	public void paint(IFigure figure, Graphics graphics, Insets insets) {
		Rectangle r = getPaintRectangle(figure, insets).getCopy();
		// The rectangle shrinks by half the line width at each edge so a wide line is drawn inside
		// the figure; for example, width 2 moves x and y by 1 and takes 2 off width and height.
		int half = getWidth() / 2;
		r.x += half;
		r.y += half;
		r.width -= getWidth();
		r.height -= getWidth();
		graphics.setLineWidth(getWidth());
		if (getColor() != null) {
			graphics.setForegroundColor(getColor());
		}
		int right = r.x + r.width;
		int bottom = r.y + r.height;
		// The outline runs from the top left along the top to CORNER before the right edge,
		// diagonally down to CORNER below the top, then down and back along the bottom.
		int[] outline = new int[] { r.x, r.y, right - CORNER, r.y, right, r.y + CORNER, right, bottom, r.x, bottom };
		graphics.drawPolygon(outline);
		// The fold runs down from the diagonal's start and across to its end, closing the small
		// triangle.
		graphics.drawPolyline(new int[] { right - CORNER, r.y, right - CORNER, r.y + CORNER, right, r.y + CORNER });
	}
}
