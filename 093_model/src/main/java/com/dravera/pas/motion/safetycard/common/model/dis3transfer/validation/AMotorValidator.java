package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.AMotor}.
 */
public interface AMotorValidator {
	/**
	 * Checks the whole object and returns true only when it passes; this interface declares no
	 * per-feature checks.
	 */
	boolean validate();
}
