/*
 * Declares a whole-object boolean check plus checks on the motor type, poles and brake, each
 * passed as a String.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor}.
 */
public interface MotorValidator {
	boolean validate();

	boolean validateType(String value);
	boolean validatePoles(String value);
	boolean validateBrake(String value);
}
