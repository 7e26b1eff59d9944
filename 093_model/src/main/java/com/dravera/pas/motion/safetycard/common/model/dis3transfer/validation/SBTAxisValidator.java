/*
 * Declares a whole-object boolean check and five String checks; all five attribute names also
 * appear in SBTConfigValidator, so changes to one may need matching in the other.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTAxis}.
 */
public interface SBTAxisValidator {
	boolean validate();

	boolean validatePos_win(String value);
	boolean validateWait_time(String value);
	boolean validateCurrent_tol(String value);
	boolean validateRamp_time(String value);
	boolean validateBrake_lift_time(String value);
}
