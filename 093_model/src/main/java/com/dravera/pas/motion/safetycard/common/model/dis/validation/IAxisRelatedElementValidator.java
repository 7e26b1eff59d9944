/*
 * Declares boolean checks for an int axis ID and the whole element.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface IAxisRelatedElementValidator {
	boolean validate();

	boolean validateAxisID(int value);
}
