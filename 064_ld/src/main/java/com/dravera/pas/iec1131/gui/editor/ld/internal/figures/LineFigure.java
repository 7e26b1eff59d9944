package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.PolylineShape;
import org.eclipse.draw2d.geometry.Point;

public class LineFigure extends PolylineShape{
	
	private int _lineWidth = 100;
	private int _lineStartingYPosition;
	
	/**
	 * A horizontal line from (0, y) to (100, y). The preferred height equals y, so the line sits
	 * at the bottom edge.
	 */
	public LineFigure(int lineStartingYPosition){
		
		_lineStartingYPosition = lineStartingYPosition;
		
		addPoint(new Point(0, lineStartingYPosition)); //Start point at x = 0
		addPoint(new Point(_lineWidth, lineStartingYPosition)); //End point
		setPreferredSize(_lineWidth, lineStartingYPosition);
		setLineWidth(1);
	}
	
	/**
	 * A height of 0 or less keeps the old y. If the width is unchanged, a new height is ignored
	 * too.
	 */
	public void resizeLineFigureWidth(int width, int height) {
		// Only the end point moves; the line always starts at x = 0
		if (_lineWidth != width){
			removePoint(1);
			_lineWidth = width;
			_lineStartingYPosition = height > 0 ? height : _lineStartingYPosition; 
			addPoint(new Point(_lineWidth, _lineStartingYPosition)); //End point
			setPreferredSize(_lineWidth, _lineStartingYPosition);
		}
		
	}
	
}
