/*
 * Wraps a list of text errors and hands each one, in list order, to a GUIErrorVisitor.
 */
package com.dravera.pas.hal.errorhandling;

import com.dravera.pas.hal.astvisitors.GUIErrorVisitor;
import java.util.ArrayList;

/**
 * The errors found in a part of the AST (see AstController#collectErrors).
 */
public class HalErrorListGUI {
	private final ArrayList<HalTextErrorGUI> _errors;

	public HalErrorListGUI(ArrayList<HalTextErrorGUI> errors) {
		// The list is kept as passed, so later changes by the caller show through getError and
		// accept.
		_errors = errors;
	}

	public ArrayList<HalTextErrorGUI> getError() {
		return _errors;
	}

	/**
	 * Hands each error of the list to the visitor.
	 */
	public void accept(GUIErrorVisitor visitor) {
		for (HalTextErrorGUI error : _errors) {
			visitor.visit(error);
		}
	}
}
