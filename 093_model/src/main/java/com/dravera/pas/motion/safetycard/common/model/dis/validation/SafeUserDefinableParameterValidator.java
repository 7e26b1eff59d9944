/*
 * Declares boolean checks for a UserDefinedUnitCategory and the whole parameter.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

public interface SafeUserDefinableParameterValidator {
	boolean validate();

	boolean validateUserDefinedUnitCategory(UserDefinedUnitCategory value);
}
