/*
 * Declares a whole-object boolean check plus checks on the numerator and denominator, both passed
 * as Strings rather than numbers.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Fraction}.
 */
public interface FractionValidator {
	boolean validate();

	boolean validateNumerator(String value);
	boolean validateDenominator(String value);
}
