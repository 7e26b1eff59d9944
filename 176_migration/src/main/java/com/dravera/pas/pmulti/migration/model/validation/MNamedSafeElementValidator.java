package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MNamedSafeElement}.
 */
public interface MNamedSafeElementValidator {
	/**
	 * The safety type is checked as a String.
	 */
	boolean validate();

	boolean validateSafetyType(String value);
}
