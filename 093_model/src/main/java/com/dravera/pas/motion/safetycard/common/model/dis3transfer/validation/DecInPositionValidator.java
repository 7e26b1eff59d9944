/*
 * Declares a whole-object boolean check plus checks on the axis id, passed as a String, and the
 * hasDec flag, passed as a primitive boolean.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.DecInPosition}.
 */
public interface DecInPositionValidator {
	boolean validate();

	boolean validateAxis_id(String value);
	boolean validateHasDec(boolean value);
}
