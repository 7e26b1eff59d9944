/*
 * Adds a side value and a location point to the default figure descriptor. Every other setting
 * goes unchanged to the parent constructor, and both new values can be replaced later through
 * their setters.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors;

import java.util.HashMap;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;

public class DefaultBorderItemFigureDescriptor
	extends DefaultFigureDescriptor {
		
	private int side;
	private Point location;
	
	public DefaultBorderItemFigureDescriptor(
		Class figureClass,
		View view,
		Dimension size,
		Color backgroundColor,
		Color foregroundColor,
		boolean imaged,
		String imageName,
		HashMap decorations,
		Border border,
		String tooltip,
		int passedSide,
		Point location)
	{
		super(figureClass, view, size, backgroundColor, foregroundColor, imaged, imageName, decorations, border, tooltip);
		// The side comes from the passedSide argument. Neither it nor the location is checked, so
		// a null location is kept as given.
		this.side = passedSide;
		this.location = location;
	}

	public Point getLocation() {
		return location;
	}

	public int getSide() {
		return side;
	}

	public void setLocation(Point point) {
		location = point;
	}

	public void setSide(int i) {
		side = i;
	}

}
