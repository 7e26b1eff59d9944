package com.dravera.pas.hal.errorhandling;

import java.util.ArrayList;

/**
 * The errors found in a part of the AST (see AstController#collectErrors).
 */
public class HalErrorListGUI {
	private final ArrayList<HalTextErrorGUI> _errors;

	public HalErrorListGUI(ArrayList<HalTextErrorGUI> errors) {
		_errors = errors;
	}

	public ArrayList<HalTextErrorGUI> getError() {
		return _errors;
	}
}
