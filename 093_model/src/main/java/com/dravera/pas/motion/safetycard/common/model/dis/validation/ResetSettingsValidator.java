/*
 * Declares only a whole-object validate() returning a boolean.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface ResetSettingsValidator {
	boolean validate();

}
