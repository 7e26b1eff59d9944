/*
 * Declares a whole-object boolean check plus String checks on the minimum position, the maximum
 * position and the range inversion.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPAxis}.
 */
public interface SLPAxisValidator {
	boolean validate();

	boolean validatePos_min(String value);
	boolean validatePos_max(String value);
	boolean validateRange_invert(String value);
}
