package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.IO}.
 */
public interface IOValidator {
	/**
	 * Returns true when the whole IO passes, including the id check below.
	 */
	boolean validate();

	boolean validateId(String value);
}
