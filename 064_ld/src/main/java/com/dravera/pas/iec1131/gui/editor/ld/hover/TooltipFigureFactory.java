package com.dravera.pas.iec1131.gui.editor.ld.hover;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;

/**
 * Factory for creating the various tooltip Figure styles
 *
 */
public class TooltipFigureFactory {

	/** The Constant NL. */
	private static final String NL = "\n";

	/**
	 * Provides the tooltip Figure based on the tooltipText.
	 *
	 * @param toolTipText
	 *            the tooltipText
	 * 
	 * @return the tooltip figure
	 */
	public static IFigure getTooltipFigure(String toolTipText) {
		// Text on one line becomes a plain label with a 4-pixel margin; any newline switches to
		// the scrollable figure. A null argument throws here.
		if (!toolTipText.contains(NL)) {
			TLabel label = new TLabel();
			label.setText(toolTipText);
			label.setBorder(new MarginBorder(4));
			return label;
		}
		return new ScrollableTooltipFigure(toolTipText);
	}

}
