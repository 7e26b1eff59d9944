package com.dravera.pas.profibus.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.profibus.model.ProfibusInput}.
 */
public interface ProfibusInputValidator {
	/**
	 * Returns true when the input passes; this interface declares no per-feature checks.
	 */
	boolean validate();

}
