/*
 * Declares validate() for a whole MInterface, plus checks on a String type, a String category and
 * a negated flag.
 */
package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MInterface}.
 */
public interface MInterfaceValidator {
	boolean validate();

	boolean validateType(String value);
	boolean validateCategory(String value);
	boolean validateNegated(boolean value);
}
