/*
 * Keeps one lazily created input whose equals and hashCode are identical to those of
 * PASUnitAccountViewInput; changing one without the other breaks that equality.
 */
package com.dravera.pas.platform.license.gui.views.inputs;

import com.dravera.pas.platform.license.gui.internal.resources.Messages;

/**
 * Input of the PAS unit account editor when it is opened from its command. The editor
 * shows the accounts of the whole workbench, so this input equals {@link PASUnitAccountViewInput}:
 * either one brings an open account editor to the front.
 */
public class ReceiptViewInput extends LicenseViewInput {

	/** the shared instance, created on first use */
	private static ReceiptViewInput instance = null;

	private ReceiptViewInput() {
	}

	/**
	 * Returns the shared input of the PAS unit account editor.
	 * 
	 * @return the shared instance
	 */
	public static synchronized ReceiptViewInput getInstance() {
		if (instance == null)
			instance = new ReceiptViewInput();
		return instance;
	}

	@Override
	public String getName() {
		return Messages.PASUnitAccountView_LABEL;
	}

	@Override
	public boolean equals(Object obj) {
		// Which of the two classes the other object belongs to does not matter, so an editor open
		// with either input is found again.
		return obj instanceof ReceiptViewInput || obj instanceof PASUnitAccountViewInput;
	}

	@Override
	public int hashCode() {
		// The constant hash is shared with PASUnitAccountViewInput.
		return ReceiptViewInput.class.hashCode();
	}
}
