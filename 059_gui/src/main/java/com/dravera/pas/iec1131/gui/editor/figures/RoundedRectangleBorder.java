/*
 * Draws a black one-pixel line border with rounded corners of the given arc width and height in
 * pixels.
 */
package com.dravera.pas.iec1131.gui.editor.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A one-pixel line border with rounded corners (corner width and height in pixels), as the
 * graphical editors draw around the handle of a selected element.
 */
public class RoundedRectangleBorder extends LineBorder {

	private final int _arcWidth;
	private final int _arcHeight;

	public RoundedRectangleBorder(int arcWidth, int arcHeight) {
		super(ColorConstants.black, 1);
		_arcWidth = arcWidth;
		_arcHeight = arcHeight;
	}

	@Override
	public void paint(IFigure figure, Graphics graphics, Insets insets) {
		Rectangle r = getPaintRectangle(figure, insets);
		// Shrinks by the line width so the right and bottom edges stay inside the figure: a 20 by
		// 10 area with width 1 is drawn as 19 by 9.
		r.width -= getWidth();
		r.height -= getWidth();
		graphics.setLineWidth(getWidth());
		// Without a colour, the graphics keeps its current foreground.
		if (getColor() != null) {
			graphics.setForegroundColor(getColor());
		}
		graphics.drawRoundRectangle(r, _arcWidth, _arcHeight);
	}
}
