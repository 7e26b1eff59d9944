/*
 * Declares boolean checks for a motor's int axis ID and the whole motor.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface MotorValidator {
	boolean validate();

	boolean validateAxisID(int value);
}
