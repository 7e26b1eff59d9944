/*
 * Declares boolean checks for String min, max and rule, a BigInteger default, and the whole range.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import java.math.BigInteger;

public interface SafetyCardRangeValidator {
	boolean validate();

	boolean validateMin(String value);
	boolean validateMax(String value);
	boolean validateRule(String value);
	boolean validateDefault(BigInteger value);
}
