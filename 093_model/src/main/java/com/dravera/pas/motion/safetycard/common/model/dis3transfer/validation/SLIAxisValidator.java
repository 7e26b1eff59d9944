/*
 * Declares a whole-object boolean check plus String checks on the positive and negative
 * increments.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIAxis}.
 */
public interface SLIAxisValidator {
	boolean validate();

	boolean validatePos_incr(String value);
	boolean validateNeg_incr(String value);
}
