/*
 * Declares a whole-object boolean check and twenty-six per-attribute checks, every one taking a
 * String. Seven general settings come first, then four numbered steps, then three further
 * settings. Pos_win, wait_time, brake_lift_time, current_tol and ramp_time repeat names that
 * SBTAxisValidator declares for a single axis.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTConfig}.
 */
public interface SBTConfigValidator {
	boolean validate();

	boolean validateTimeout(String value);
	boolean validateDelay_time(String value);
	boolean validateDrive_act(String value);
	boolean validatePeriod(String value);
	boolean validateTolerance(String value);
	boolean validateWait_time(String value);
	boolean validatePos_win(String value);
	/**
	 * Steps 1 to 4 each declare the same four checks, on current, duration, brake and enable, so
	 * adding or renaming a step attribute means touching all four groups.
	 */
	boolean validateStep1_current(String value);
	boolean validateStep1_duration(String value);
	boolean validateStep1_brake(String value);
	boolean validateStep1_enable(String value);
	boolean validateStep2_current(String value);
	boolean validateStep2_duration(String value);
	boolean validateStep2_brake(String value);
	boolean validateStep2_enable(String value);
	boolean validateStep3_current(String value);
	boolean validateStep3_duration(String value);
	boolean validateStep3_brake(String value);
	boolean validateStep3_enable(String value);
	boolean validateStep4_current(String value);
	boolean validateStep4_duration(String value);
	boolean validateStep4_brake(String value);
	boolean validateStep4_enable(String value);
	boolean validateBrake_lift_time(String value);
	boolean validateCurrent_tol(String value);
	boolean validateRamp_time(String value);
}
