package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MLadderPoint}.
 */
public interface MLadderPointValidator {
	/**
	 * Only the row is checked individually.
	 */
	boolean validate();

	boolean validateRow(int value);
}
