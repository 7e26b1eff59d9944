/*
 * Declares a whole-object boolean check plus String checks on the SS1 reset and clear-fault reset
 * attributes.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Reset}.
 */
public interface ResetValidator {
	boolean validate();

	boolean validateSs1_reset(String value);
	boolean validateClrfault_reset(String value);
}
