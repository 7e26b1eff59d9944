/*
 * Declares boolean checks for a String value and the whole object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface SafeStringValidator {
	boolean validate();

	boolean validateValue(String value);
}
