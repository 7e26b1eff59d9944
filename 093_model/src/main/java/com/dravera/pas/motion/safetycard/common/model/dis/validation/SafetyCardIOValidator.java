/*
 * Declares a whole-IO validate() and one boolean check per card IO property: IO system, address,
 * identifiers, power flow, test flags and filter settings.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;

public interface SafetyCardIOValidator {
	boolean validate();

	boolean validateIoSystem(IOSystem value);
	boolean validateAddress(String value);
	boolean validateEquipmentID(String value);
	boolean validateLocationDescription(String value);
	boolean validatePowerFlow(int value);
	boolean validateOnTest(boolean value);
	boolean validateOffTest(boolean value);
	boolean validateFilterTimeEnabled(boolean value);
	/**
	 * Filter time and its bounds are Strings here, and each is checked by its own method.
	 */
	boolean validateFilterTime(String value);
	boolean validateFilterTimeMin(String value);
	boolean validateFilterTimeMax(String value);
}
