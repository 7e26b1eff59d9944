/*
 * Declares a whole-object boolean check plus String checks on the direction and the position
 * window.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIAxis}.
 */
public interface SDIAxisValidator {
	boolean validate();

	boolean validateDirection(String value);
	boolean validatePos_win(String value);
}
