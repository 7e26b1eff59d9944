package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MPou}.
 */
public interface MPouValidator {
	boolean validate();

	/**
	 * The var section is checked as a single String.
	 */
	boolean validateVarSection(String value);
}
