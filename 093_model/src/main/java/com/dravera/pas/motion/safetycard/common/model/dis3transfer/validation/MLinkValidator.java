/*
 * Declares a whole-object boolean check plus String checks on the two cable lengths, A and B, and
 * on the last-device attribute.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.MLink}.
 */
public interface MLinkValidator {
	boolean validate();

	boolean validateCable_length_A(String value);
	boolean validateCable_length_B(String value);
	boolean validateLast_device(String value);
}
