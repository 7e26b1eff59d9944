/*
 * Declares validate() for a whole block type, plus boolean checks on an int type id and a category
 * value.
 */
package com.dravera.pas.pmulti.migration.model.validation;

import com.dravera.pas.pmulti.migration.model.MCategory;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MBlockType}.
 */
public interface MBlockTypeValidator {
	boolean validate();

	boolean validateTypeId(int value);
	boolean validateCategory(MCategory value);
}
