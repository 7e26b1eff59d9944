/*
 * Declares a whole-object boolean check plus String checks on the hysteresis switch, the safe
 * range and the hysteresis value.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Monitor}.
 */
public interface MonitorValidator {
	boolean validate();

	boolean validateHyst_active(String value);
	boolean validateSafe_range(String value);
	boolean validateHyst_value(String value);
}
