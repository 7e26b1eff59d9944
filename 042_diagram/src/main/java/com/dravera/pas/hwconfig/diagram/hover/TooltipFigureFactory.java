/*
 * Builds the tooltip figures of the hardware configuration diagram as plain draw2d labels.
 */
package com.dravera.pas.hwconfig.diagram.hover;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;

/**
 * Makes the tooltip figures of the hardware configuration diagram.
 */
public class TooltipFigureFactory {

	/**
	 * @return a label showing the text, with a 4-pixel margin
	 */
	public IFigure getTooltipFigure(String toolTipText) {
		Label label = new Label(toolTipText);
		// The margin is empty space on all four sides around the text.
		label.setBorder(new MarginBorder(4));
		return label;
	}
}
