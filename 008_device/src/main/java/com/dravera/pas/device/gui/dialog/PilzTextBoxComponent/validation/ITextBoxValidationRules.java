package com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation;

import org.eclipse.core.runtime.IStatus;

/**
 * 
 * Validation rule which can be applied to the input of a text box.
 *
 */
public interface ITextBoxValidationRules {
	/**
	 * 
	 * @param value
	 *        a input value, which should be verified
	 * @return the status, OK_Status, if everything is fine, otherwise info about the current occurred problem
	 */
	IStatus validate(String value);
}
