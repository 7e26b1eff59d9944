/*
 * Declares boolean checks for the wrapped boolean value and the whole object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface SafeBooleanValidator {
	boolean validate();

	boolean validateValue(boolean value);
}
