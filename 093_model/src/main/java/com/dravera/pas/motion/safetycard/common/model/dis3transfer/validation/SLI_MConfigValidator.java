package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MConfig}.
 */
public interface SLI_MConfigValidator {
	/**
	 * Returns true when the whole SLI_MConfig passes; its only feature check is below.
	 */
	boolean validate();

	boolean validateHyst_active(String value);
}
