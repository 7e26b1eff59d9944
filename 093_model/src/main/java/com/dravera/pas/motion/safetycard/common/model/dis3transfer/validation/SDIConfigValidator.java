/*
 * Declares a whole-object boolean check plus String checks on the delay time and the const_mon
 * attribute.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIConfig}.
 */
public interface SDIConfigValidator {
	boolean validate();

	boolean validateDelay_time(String value);
	boolean validateConst_mon(String value);
}
