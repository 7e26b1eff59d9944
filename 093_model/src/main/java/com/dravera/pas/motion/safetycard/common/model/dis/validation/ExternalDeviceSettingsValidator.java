/*
 * Declares boolean checks for the external brake and encoder flags and the whole object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface ExternalDeviceSettingsValidator {
	boolean validate();

	boolean validateExternalBrake(boolean value);
	boolean validateExternalEncoder(boolean value);
}
