/*
 * Declares boolean checks for a SafetyCardRange and the whole object; no method takes an integer
 * value itself.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

public interface SafeIntegerValidator {
	boolean validate();

	boolean validateRange(SafetyCardRange value);
}
