/*
 * Declares boolean checks for a parameter name and the whole parameter.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface SafeParameterValidator {
	boolean validate();

	boolean validateName(String value);
}
