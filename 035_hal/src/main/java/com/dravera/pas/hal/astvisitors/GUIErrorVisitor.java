/*
 * Accepts text errors one at a time through visit and keeps them in the order received.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;

import java.util.ArrayList;

/**
 * Gathers the text errors of an error list (HalErrorListGUI.accept).
 */
public class GUIErrorVisitor {
	private final ArrayList<HalTextErrorGUI> _textErrors = new ArrayList<HalTextErrorGUI>();

	public void visit(HalTextErrorGUI error) {
		_textErrors.add(error);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<HalTextErrorGUI> get_TextErrors() {
		return _textErrors;
	}
}
