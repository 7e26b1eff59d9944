/*
 * Declares a whole-object validate() and one boolean check per metadata flag, each taking a
 * boolean.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface SafetyCardMetaDataValidator {
	boolean validate();

	boolean validateLegacyTransferXML(boolean value);
	boolean validateBug492_ImportOldSe6Project(boolean value);
	boolean validateDecInPos(boolean value);
	boolean validateHasDec(boolean value);
	boolean validateHasEncoder(boolean value);
}
