/*
 * Declares boolean checks for Axis_id, HasDec and the whole object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface DecInPosition2Validator {
	boolean validate();

	boolean validateAxis_id(String value);
	boolean validateHasDec(boolean value);
}
