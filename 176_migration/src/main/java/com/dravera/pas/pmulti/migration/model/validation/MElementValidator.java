package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MElement}.
 */
public interface MElementValidator {
	/**
	 * Only the whole object is validated; no per-attribute checks are declared.
	 */
	boolean validate();
}
