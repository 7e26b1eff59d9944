/*
 * Declares a whole-object validate() and one String check per project field: ID, name, author,
 * date, comment, tool version and version.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface SafetyCardIndividualProjectDataValidator {
	boolean validate();

	boolean validateProjectID(String value);
	boolean validateName(String value);
	boolean validateAuthor(String value);
	boolean validateDate(String value);
	boolean validateComment(String value);
	boolean validateToolVersion(String value);
	boolean validateVersion(String value);
}
