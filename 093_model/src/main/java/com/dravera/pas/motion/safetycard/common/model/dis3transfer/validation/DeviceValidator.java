/*
 * Declares a whole-object boolean check and one check per Device feature. Name, order, serial,
 * version, firmware and safety CRC arrive as Strings. The nested Settings and Functions objects
 * arrive as model types. Four flags arrive as primitive booleans, so their checks can never
 * receive null and see only true or false.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Functions;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Settings;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device}.
 */
public interface DeviceValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateOrder(String value);
	boolean validateSerial(String value);
	boolean validateVersion(String value);
	boolean validateFirmware(String value);
	boolean validateSafety_crc(String value);
	boolean validateSettings(Settings value);
	boolean validateFunctions(Functions value);
	boolean validateLegacyXML(boolean value);
	boolean validateBug492_ImportOldSe6Project(boolean value);
	boolean validateHasDec(boolean value);
	boolean validateHasEncoder(boolean value);
}
