/*
 * Declares a whole-object boolean check plus checks on the filter switch and the filter time, both
 * passed as Strings.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Input}.
 */
public interface InputValidator {
	boolean validate();

	boolean validateUse_filter(String value);
	boolean validateFilter_time(String value);
}
