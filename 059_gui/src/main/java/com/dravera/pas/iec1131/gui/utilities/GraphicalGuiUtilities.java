/*
 * Computes drawing geometry for the graphical editors: a zigzag point list used to underline
 * errors and warnings, and the x origin of text for a given alignment inside bounds. Both methods
 * are static and depend only on their arguments.
 */
package com.dravera.pas.iec1131.gui.utilities;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Static class to contain the utility methods for the graphical editor GUI
 */
public class GraphicalGuiUtilities {

	
	/**
	 * A PointList is drawn for a squiggly line below an error or a warning. 
	 * This is used by the graphical editors.
	 * 
	 * @param x0 The start x coordinate
	 * @param y0 The start y coordinate
	 * @param textWidth The width of the line to be drawn
	 * @return The point list of the line for a squiggly line.
	 */
	public static PointList generateSquigglyLinePoints(int x0, int y0, int textWidth) {

		PointList pl = new PointList();
		pl.addPoint(x0, y0);

		int currX = x0;
		// Starting 2 above y0 means the first toggle brings y back to y0.
		int currY = y0 - 2;

		int count = 0;
		// For x0=10, y0=20, textWidth=3 this gives (10,20),(11,20),(12,18),(13,20),(14,18): y
		// alternates between y0 and y0-2 one pixel apart, ending one pixel past x0+textWidth. A
		// negative width leaves only the start point.
		while (currX <= (x0 + textWidth)) {

			currX += 1;
			if (count++ % 2 == 0) 
				currY += 2;
			else
				currY -= 2;
			
			pl.addPoint(currX, currY);
		}

		return pl;
	}
	
	
	/**
	 * The helper method returns the x origin of the displaying text according
	 * to the given alignment.
	 * 
	 * @param align The text alignment
	 * @param textWidth The width of the text to be displayed
	 * @param bounds The bound of the inscribed area.
	 * @param leftInset the left inset of the figure which the text is drawn on.
	 * @return The x origin of the text.
	 */
	public static int getTextOrigin(int align, int textWidth,
			Rectangle bounds, int leftInset) {
		
		int x0 = 0;
		
		switch (align) {
		case PositionConstants.RIGHT: 
			// Right alignment uses leftInset as the right margin. For bounds x=0, width=100,
			// textWidth=40, leftInset=5: right gives 55, left gives 5 and center gives 5+30=35.
			x0 = bounds.x  + bounds.width - textWidth - leftInset;
			break;
		case PositionConstants.LEFT: 
			x0 = bounds.x + leftInset;
			break;
		case PositionConstants.CENTER: 
		// Any unrecognised alignment is centred, and odd slack is truncated by integer division.
		default:
			x0 = bounds.x + leftInset + (bounds.width - textWidth) / 2;
			break;
		}
		return x0;
	}

}
