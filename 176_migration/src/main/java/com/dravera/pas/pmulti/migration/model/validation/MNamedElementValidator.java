package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MNamedElement}.
 */
public interface MNamedElementValidator {
	/**
	 * Only the name is checked individually.
	 */
	boolean validate();

	boolean validateName(String value);
}
