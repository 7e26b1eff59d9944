/*
 * Declares the same type, poles and brake String checks as MotorValidator, here for Motor_Axis,
 * alongside a whole-object boolean check.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Axis}.
 */
public interface Motor_AxisValidator {
	boolean validate();

	boolean validateType(String value);
	boolean validatePoles(String value);
	boolean validateBrake(String value);
}
