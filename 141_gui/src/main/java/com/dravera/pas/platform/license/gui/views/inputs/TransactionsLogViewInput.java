/*
 * Lazily creates one input, named by a localised label, and compares by identity since equals is
 * not overridden.
 */
package com.dravera.pas.platform.license.gui.views.inputs;

import com.dravera.pas.platform.license.gui.internal.resources.Messages;

/**
 * Input of the account movements editor. The transfer log is one for the whole workbench, so
 * there is a single input: opening the editor again with it brings the open editor to the front.
 */
public class TransactionsLogViewInput extends LicenseViewInput {

	/** the shared instance, created on first use */
	private static TransactionsLogViewInput instance = null;

	private TransactionsLogViewInput() {
	}

	/**
	 * Returns the shared input of the account movements editor.
	 * 
	 * @return the shared instance
	 */
	public static synchronized TransactionsLogViewInput getInstance() {
		// Synchronized creation leaves one instance; a second one would not equal the input of the
		// open editor, so another editor would open.
		if (instance == null)
			instance = new TransactionsLogViewInput();
		return instance;
	}

	@Override
	public String getName() {
		return Messages.PASunitsAccountMovement_LABEL;
	}
}
