package com.dravera.pas.iec1131.gui.editor.ld.hover;

import com.dravera.pas.iec1131.gui.editor.hover.ITooltipWithText;

import org.eclipse.draw2d.Label;

/**
 * A label with tooltip text
 *
 */
public class TLabel extends Label implements ITooltipWithText {

	/**
	 * The Constructor.
	 */
	public TLabel() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.iec1131.gui.editor.hover.ITooltipWithText#getText()
	 */
	@Override
	public String getText() {
		// Overridden only to bind the interface method to Label's existing text.
		return super.getText();
	}

}
