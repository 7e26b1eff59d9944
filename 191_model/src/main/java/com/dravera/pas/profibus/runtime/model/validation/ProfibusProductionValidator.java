package com.dravera.pas.profibus.runtime.model.validation;

/**
 * A sample validator interface for {@link com.dravera.pas.profibus.runtime.model.ProfibusProduction}.
 * This doesn't really do anything, and it's not a real EMF artifact.
 */
public interface ProfibusProductionValidator {
	/**
	 * The only check offered. There are no per-feature methods for this type.
	 */
	boolean validate();
}
