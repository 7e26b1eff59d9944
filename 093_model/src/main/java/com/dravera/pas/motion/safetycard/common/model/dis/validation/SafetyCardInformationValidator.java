/*
 * Declares a whole-object validate() and one boolean check per card property; all but the
 * PasswordLevel and the int axis count are Strings.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;

public interface SafetyCardInformationValidator {
	boolean validate();

	boolean validateCardID(String value);
	boolean validatePasswordLevel(PasswordLevel value);
	boolean validateName(String value);
	boolean validateOrderNumber(String value);
	boolean validateSerialNumber(String value);
	boolean validateVersion(String value);
	boolean validateDeviceid(String value);
	boolean validateAxisCount(int value);
}
