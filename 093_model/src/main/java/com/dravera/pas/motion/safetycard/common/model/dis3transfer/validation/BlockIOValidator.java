/*
 * Declares a whole-object boolean check and three per-attribute checks, each taking its id, type
 * or mapping value as a String.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockIO}.
 */
public interface BlockIOValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateType(String value);
	boolean validateMapping(String value);
}
