/*
 * Declares boolean checks for a DecInPos flag and the whole object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface SafetyCardMetaDataContainedValidator {
	boolean validate();

	boolean validateDecInPos(boolean value);
}
