package com.dravera.pas.profibus.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.profibus.model.ProfibusOutput}.
 */
public interface ProfibusOutputValidator {
	/**
	 * Returns true when the output passes; this interface declares no per-feature checks.
	 */
	boolean validate();

}
