/*
 * Draws a 30 by 30 rail whose only visible part is a 4-pixel vertical line along its right edge,
 * and hands out anchors that meet that line at any height.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

public class GroundRailFigure extends RectangleFigure implements WithAnchor {

	private static final int HEIGHT = 30;
	private static final int WIDTH = 30;

	public GroundRailFigure() {
		setOutline(false);
		
		setPreferredSize(WIDTH, HEIGHT);
		setLayoutManager(new StackLayout());
	}
	
	/**
	 * The position is ignored; the anchor's x is the right edge minus 4, the left side of the
	 * 4-pixel line centred at right minus 2.
	 */
	public ConnectionAnchor getAnchor(Position position) {
		return new FlexibleHeightAnchor(this, false);
	}
	
	protected void paintBorder(Graphics graphics) 
	{
		setAntialias(SWT.OFF);
		final Rectangle r = getBounds();
		graphics.setLineWidth(4);
		graphics.drawLine(r.getRight().x-2, r.y, r.getRight().x-2, r.getBottom().y);
	}
	
}
