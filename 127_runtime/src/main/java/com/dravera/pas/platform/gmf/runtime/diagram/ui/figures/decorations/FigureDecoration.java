/*
 * Holds one decoration for a figure: a side value, an untyped decoration object and its two
 * colors, all public and set by the constructor. The owner figure is set separately afterwards. It
 * registers as a notification listener but does nothing with notifications.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.decorations;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.swt.graphics.Color;

public class FigureDecoration implements NotificationListener {

	/**
	 * This field is not set by the constructor, so it stays null until setOwnerFigure is called.
	 */
	private IFigure ownerFigure;
	
	public int side;
	public Object decoration;
	public Color foregroundColor;
	public Color backgroundColor;
	
	public FigureDecoration(
		int side,
		Object decoration,
		Color backgroundColor,
		Color foregroundColor)
	{
		this.side = side;
		this.decoration = decoration;
		this.backgroundColor = backgroundColor;
		this.foregroundColor = foregroundColor;
	}

	public void notifyChanged(Notification notification) {}

	public IFigure getOwnerFigure() {
		return ownerFigure;
	}

	public void setOwnerFigure(IFigure ownerFigure) {
		this.ownerFigure = ownerFigure;
	}

}
