/*
 * Declares boolean checks for a String CRC value and the whole object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface ICRCValidator {
	boolean validate();

	boolean validateCrc(String value);
}
