package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits}.
 */
public interface IUnitsValidator {
	/**
	 * Checks the whole object and returns true only when it passes; no per-feature checks are
	 * declared.
	 */
	boolean validate();
}
