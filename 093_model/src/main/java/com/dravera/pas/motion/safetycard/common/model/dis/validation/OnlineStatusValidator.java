/*
 * Declares a whole-object validate() and one boolean check per online value, each passed as a
 * String, from status and position through firmware and IO states.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface OnlineStatusValidator {
	boolean validate();

	boolean validateStatusValue(String value);
	boolean validatePosValue(String value);
	boolean validateEncValue(String value);
	boolean validateFirmwareVersion(String value);
	boolean validateDigInValue(String value);
	boolean validateDigOutValue(String value);
	boolean validateBusInValue(String value);
	boolean validateBusOutValue(String value);
}
