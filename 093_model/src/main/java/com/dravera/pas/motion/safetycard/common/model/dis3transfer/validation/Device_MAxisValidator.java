package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_MAxis}.
 */
public interface Device_MAxisValidator {
	/**
	 * Returns true when the whole Device_MAxis passes, including the axis count below.
	 */
	boolean validate();

	/**
	 * The axis count is a primitive int, so negative or zero counts must be rejected explicitly if
	 * they are invalid.
	 */
	boolean validateAxiscnt(int value);
}
