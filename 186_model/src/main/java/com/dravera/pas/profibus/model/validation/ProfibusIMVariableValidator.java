package com.dravera.pas.profibus.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.profibus.model.ProfibusIMVariable}.
 */
public interface ProfibusIMVariableValidator {
	/**
	 * Returns true when the variable passes; this interface declares no per-feature checks.
	 */
	boolean validate();

}
