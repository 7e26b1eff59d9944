package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MConfig}.
 */
public interface SDI_MConfigValidator {
	/**
	 * Returns true when the whole SDI_MConfig passes; its only feature check is below.
	 */
	boolean validate();

	boolean validateHyst_active(String value);
}
