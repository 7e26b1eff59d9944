/*
 * Places a small circle and a horizontal line side by side in a two-column grid with no spacing or
 * margins, with the line left or right of the circle depending on the constructor flag.
 * updateLineLength later resizes the line, and foreground colour is applied to both parts.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.PolylineShape;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

public class EllipseWithLine extends Figure {

	private Shape _ellipsePart;
	private PolylineShape _linePart;
	private int _lineLength;
	private int _circleDiameter;

	public EllipseWithLine(int circleDiameter, int lineLength, boolean lineOnLeft) {

		_circleDiameter = circleDiameter;
		_lineLength = lineLength;

		init(circleDiameter, lineLength, lineOnLeft);
	}

	private void init(int circleDiameter, int lineLength, boolean lineOnLeft) {
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayoutManager(layout);
		
		_ellipsePart = new Ellipse();
		_ellipsePart.setAntialias(SWT.ON);
		_ellipsePart.setSize(circleDiameter, circleDiameter);
		_ellipsePart.setBackgroundColor(ColorConstants.white);
		
		
		_linePart = new PolylineShape();
		_linePart.setPreferredSize(lineLength, circleDiameter);
		_linePart.setForegroundColor(ColorConstants.black);
		_linePart.setLineWidth(1);
		// The line runs at half the diameter so it meets the circle at its vertical centre; a
		// diameter of 10 puts it at y = 5.
		int y = circleDiameter / 2;
		_linePart.setStart(new Point(0,y));
		_linePart.setEnd(new Point(lineLength, y));
		
		// Child order sets the grid column, so adding the line first places it left of the circle.
		if (lineOnLeft) {
			add(_linePart);
			add(_ellipsePart);
		} else {
			add(_ellipsePart);
			add(_linePart);
		}
	}

	
	public PolylineShape getLinePart() {
		return _linePart;
	}

	public Shape getCirclePart() {
		return _ellipsePart;
	}

	/**
	 * Does nothing when the length is unchanged; otherwise resets the preferred size and both
	 * endpoints at the same centre height and records the new length.
	 */
	public void updateLineLength(int newLength) {
		if (newLength != _lineLength) {
			_linePart.setPreferredSize(newLength, _circleDiameter);
			int y = _circleDiameter / 2;
			_linePart.setStart(new Point(0,y));
			_linePart.setEnd(new Point(newLength, y));
			_lineLength = newLength;
		}			
	
	}
	
	/**
	 * Preferred width minus the circle's radius, e.g. 5 less for a diameter of 10.
	 */
	public int getWidthWithHalfCircleOffset() {
		return getPreferredSize().width - (_circleDiameter/2);
	}
	@Override
	public void setForegroundColor(Color fg) {
		super.setForegroundColor(fg);
		_ellipsePart.setForegroundColor(fg);
		_linePart.setForegroundColor(fg);
	}
	
}
