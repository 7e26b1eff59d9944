package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MAxis}.
 */
public interface SLI_MAxisValidator {
	/**
	 * Returns true when the whole SLI_MAxis passes; its only feature check is below.
	 */
	boolean validate();

	boolean validateHyst_value(String value);
}
