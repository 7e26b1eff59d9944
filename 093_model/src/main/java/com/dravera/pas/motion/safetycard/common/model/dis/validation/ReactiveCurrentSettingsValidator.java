/*
 * Declares boolean checks for an int axis ID and the whole settings object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface ReactiveCurrentSettingsValidator {
	boolean validate();

	boolean validateAxisID(int value);
}
