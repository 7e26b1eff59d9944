/*
 * Declares validate() for a whole MInfo, plus checks on five String values. The dates arrive as
 * plain text, so implementations own any format rule.
 */
package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MInfo}.
 */
public interface MInfoValidator {
	boolean validate();

	boolean validateComment(String value);
	boolean validateAuthor(String value);
	boolean validateCreationDate(String value);
	boolean validateLastModificationDate(String value);
	boolean validateCrc(String value);
}
