package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MConnection}.
 */
public interface MConnectionValidator {
	boolean validate();

	/**
	 * Both sides of a connection are plain strings.
	 */
	boolean validateLeftSide(String value);
	boolean validateRightSide(String value);
}
