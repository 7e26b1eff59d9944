/*
 * Declares a whole-object boolean check and ten per-attribute checks for an encoder. Every
 * attribute, including the increments, gear values, SSI bits and both offsets, is passed as a
 * String. Any parsing or range check on that text is therefore left to the implementing class.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Encoder}.
 */
public interface EncoderValidator {
	boolean validate();

	boolean validateUsed(String value);
	boolean validateType(String value);
	boolean validateInc_rev(String value);
	boolean validateMax_deviation(String value);
	boolean validateInvert(String value);
	boolean validateGear_in(String value);
	boolean validateGear_out(String value);
	boolean validateSsi_bits(String value);
	boolean validateEncoder_offset(String value);
	boolean validateMotor_offset(String value);
}
