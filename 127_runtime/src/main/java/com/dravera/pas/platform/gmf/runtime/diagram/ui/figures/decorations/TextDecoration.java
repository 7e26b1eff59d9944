/*
 * Adds a font to the figure decoration and passes the side, decoration and both colors unchanged
 * to the parent constructor.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.decorations;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class TextDecoration extends FigureDecoration {

	public Font font;
	
	public TextDecoration(
		int side,
		Object decoration,
		Color backgroundColor,
		Color foregroundColor,
		Font font)
	{
		super(side, decoration, backgroundColor, foregroundColor);
		this.font = font;
	}

}
