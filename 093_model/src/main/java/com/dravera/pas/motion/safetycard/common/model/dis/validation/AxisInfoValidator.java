/*
 * Declares a whole-object validate() and one boolean check per AxisInfo property, covering label,
 * motor hints, position unit and motion limits.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;

public interface AxisInfoValidator {
	boolean validate();

	boolean validateAxisLabel(String value);
	boolean validateMotorPoleNumberHint(int value);
	boolean validateWithBrakeHint(boolean value);
	boolean validateMotorTypeHint(MotorType value);
	/**
	 * Numerator and denominator are checked separately as long values; no method here takes both.
	 */
	boolean validatePosUnitNumerator(long value);
	boolean validatePosUnitDenominator(long value);
	boolean validatePosUnitName(String value);
	boolean validatePosUnitDecimal(int value);
	boolean validateMaxVelocity(int value);
	boolean validateMaxAcc(int value);
	boolean validateMaxDec(int value);
}
