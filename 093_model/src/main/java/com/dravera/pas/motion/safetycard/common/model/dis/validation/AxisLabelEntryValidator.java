/*
 * Declares boolean checks for an Integer-to-String label map entry.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface AxisLabelEntryValidator {
	boolean validate();

	boolean validateTypedKey(Integer value);
	boolean validateTypedValue(String value);
}
