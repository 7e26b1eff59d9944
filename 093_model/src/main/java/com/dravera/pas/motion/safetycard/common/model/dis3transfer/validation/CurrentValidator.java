package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current}.
 */
public interface CurrentValidator {
	/**
	 * Returns true when the whole Current passes; its only feature check is below.
	 */
	boolean validate();

	/**
	 * The value is a String, so a numeric range can only be checked after parsing it.
	 */
	boolean validateReactive_current(String value);
}
