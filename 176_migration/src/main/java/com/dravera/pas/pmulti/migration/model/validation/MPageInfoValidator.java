package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MPageInfo}.
 */
public interface MPageInfoValidator {
	/**
	 * Rows, columns and distance are all int values.
	 */
	boolean validate();

	boolean validateRows(int value);
	boolean validateColumns(int value);
	boolean validateDistance(int value);
}
