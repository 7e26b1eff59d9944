package com.dravera.pas.platform.uai.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.platform.uai.model.Element}.
 */
public interface ElementValidator {
	/**
	 * Checks the whole Element; the methods below each check one value.
	 */
	boolean validate();

	boolean validateName(String value);
	boolean validateValue(String value);
}
