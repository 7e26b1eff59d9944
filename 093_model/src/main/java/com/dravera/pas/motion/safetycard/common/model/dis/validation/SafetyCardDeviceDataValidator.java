/*
 * Declares a whole-object validate() and one boolean check per device property, including IO
 * information, test flag, identifiers, filter time, vendor and active state.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface SafetyCardDeviceDataValidator {
	boolean validate();

	boolean validateIoInformation(int value);
	boolean validateOnOffTest(boolean value);
	boolean validateOrderNumber(String value);
	boolean validateName(String value);
	boolean validateFilterTime(int value);
	boolean validateVendor(String value);
	boolean validateActive(boolean value);
}
