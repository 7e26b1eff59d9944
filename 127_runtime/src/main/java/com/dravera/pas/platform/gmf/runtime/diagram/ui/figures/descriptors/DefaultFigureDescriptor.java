/*
 * Collects the settings used to build a figure for a notation view: the figure class, size,
 * colors, an image flag and name, a decoration map, a border and a tooltip. Every field is public
 * and also has a getter and setter, so callers may change any value after construction.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors;

import java.util.HashMap;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;

public class DefaultFigureDescriptor {

	public DefaultFigureDescriptor(
		Class figureClass,
		View view,
		Dimension size,
		Color backgroundColor,
		Color foregroundColor,
		boolean imaged,
		String imageName,
		HashMap decorations,
		Border border,
		String tooltip)
	{
		this.figureClass = figureClass;
		this.view = view;
		this.size = size;
		this.backgroundColor = backgroundColor;
		this.foregroundColor = foregroundColor;
		this.imaged = imaged;
		// Field initializers run before this body, so a null or empty imageName leaves imageName
		// at "default". Every other argument, null included, replaces its field's initial value.
		if (imageName != null && !"".equals(imageName)) {
			this.imageName = imageName;
		}
		this.decorations = decorations;
		this.border = border;
		this.tooltip = tooltip;
	}
	
	public Class figureClass = null;
	public View view = null;
	
	public Dimension size;
	/**
	 * The white and black colors, the map with capacity 8 and the one-pixel black border are
	 * replaced in the only constructor. They survive only as the values a caller gets by passing
	 * the same objects back in.
	 */
	public Color backgroundColor = ColorConstants.white;
	public Color foregroundColor = ColorConstants.black;

	public boolean imaged = false;
	public String imageName = "default";
	
	public HashMap decorations = new HashMap(8);
	
	public Border border = new LineBorder(ColorConstants.black, 1);
	
	public String tooltip = null;
	
	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Color color) {
		backgroundColor = color;
	}

	public Border getBorder() {
		return border;
	}

	public void setBorder(Border border) {
		this.border = border;
	}

	public Dimension getSize() {
		return size;
	}

	public void setSize(Dimension size) {
		this.size = size;
	}

	public HashMap getDecorations() {
		return decorations;
	}

	public void setDecorations(HashMap decorations) {
		this.decorations = decorations;
	}

	public Color getForegroundColor() {
		return foregroundColor;
	}

	public void setForegroundColor(Color foregroundColor) {
		this.foregroundColor = foregroundColor;
	}

	public boolean isImaged() {
		return imaged;
	}

	public void setImaged(boolean imaged) {
		this.imaged = imaged;
	}

	public String getImageName() {
		return imageName;
	}

	/**
	 * Unlike the constructor, this setter stores a null or empty name as given, so the "default"
	 * fallback no longer applies.
	 */
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public Class getFigureClass() {
		return figureClass;
	}

	public void setFigureClass(Class figureClass) {
		this.figureClass = figureClass;
	}

}
