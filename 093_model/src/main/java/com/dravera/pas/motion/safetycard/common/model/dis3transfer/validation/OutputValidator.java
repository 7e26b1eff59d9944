/*
 * Declares a whole-object boolean check plus String checks on the on-test and off-test attributes.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Output}.
 */
public interface OutputValidator {
	boolean validate();

	boolean validateOn_test(String value);
	boolean validateOff_test(String value);
}
