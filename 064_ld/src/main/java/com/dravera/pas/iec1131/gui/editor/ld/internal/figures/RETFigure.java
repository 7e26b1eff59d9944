/*
 * Contact figure variant that shows "RET" in the bigger font as its middle figure. It clears the
 * base label and always asks for a preferred width of 90 pixels.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.geometry.Dimension;

public class RETFigure extends ContactFigure {

	private static final String RET = "RET";

	public RETFigure() {
		this(UIContext.EDITOR);
	}

	public RETFigure(UIContext uiContext) {
		super(uiContext);
		// The inherited label text is emptied and given a small bold font, so only the middle
		// "RET" text is visible.
		getLabel().setText("");
		getLabel().setFont(SWTConstants.SMALL_FONT_BOLD);
	}

	@Override
	protected IToolTipable createMiddleFigure() {
		ToolTipableLabel label = new ToolTipableLabel(RET);
		label.setFont(SWTConstants.BIGGER_FONT);
		return label;
	}

	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension preferredSize = super.getPreferredSize(wHint, hHint);
		// Width is fixed at 90 whatever wHint says, while the height still comes from the
		// superclass.
		preferredSize.width = 90;
		return preferredSize;
	}

}
