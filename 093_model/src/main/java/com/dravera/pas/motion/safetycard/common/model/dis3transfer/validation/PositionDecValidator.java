package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec}.
 */
public interface PositionDecValidator {
	/**
	 * Returns true when the whole PositionDec passes; its only feature check is below.
	 */
	boolean validate();

	boolean validateDec(String value);
}
