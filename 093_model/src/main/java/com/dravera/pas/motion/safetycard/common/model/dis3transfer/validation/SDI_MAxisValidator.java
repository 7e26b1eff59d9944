package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MAxis}.
 */
public interface SDI_MAxisValidator {
	/**
	 * Checks the whole object and returns true only when it passes; no per-feature checks are
	 * declared.
	 */
	boolean validate();
}
