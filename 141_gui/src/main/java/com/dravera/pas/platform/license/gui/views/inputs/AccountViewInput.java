/*
 * Lazily creates the one input object and names it with a localised label that also serves as its
 * tooltip.
 */
package com.dravera.pas.platform.license.gui.views.inputs;

import com.dravera.pas.platform.license.gui.internal.resources.Messages;

/**
 * Input of the licence calculation editor. The editor always shows the active project, so there
 * is a single input: opening the editor again with it brings the open editor to the front.
 */
public class AccountViewInput extends LicenseViewInput {

	/** the shared instance, created on first use */
	private static AccountViewInput instance = null;

	private AccountViewInput() {
	}

	/**
	 * Returns the shared input of the licence calculation editor.
	 * 
	 * @return the shared instance
	 */
	public static synchronized AccountViewInput getInstance() {
		// The lock keeps first calls on different threads from making two instances; equals is not
		// overridden here, so a second one would not match the open editor.
		if (instance == null)
			instance = new AccountViewInput();
		return instance;
	}

	@Override
	public String getName() {
		return Messages.ProjectValueView_ProjectAccount_LABEL;
	}
}
