/*
 * Declares boolean checks for one String-keyed, String-valued map entry and the whole entry.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface FunctionIODependencyEntryValidator {
	boolean validate();

	boolean validateTypedKey(String value);
	boolean validateTypedValue(String value);
}
