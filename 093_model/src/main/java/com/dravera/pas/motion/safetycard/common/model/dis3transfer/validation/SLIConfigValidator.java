package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIConfig}.
 */
public interface SLIConfigValidator {
	/**
	 * Returns true when the whole SLIConfig passes; its only feature check is below.
	 */
	boolean validate();

	boolean validateDelay_time(String value);
}
