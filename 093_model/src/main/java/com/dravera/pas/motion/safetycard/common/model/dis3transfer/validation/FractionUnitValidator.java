package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.FractionUnit}.
 */
public interface FractionUnitValidator {
	/**
	 * Returns true when the whole FractionUnit passes, including the name check below.
	 */
	boolean validate();

	boolean validateName(String value);
}
