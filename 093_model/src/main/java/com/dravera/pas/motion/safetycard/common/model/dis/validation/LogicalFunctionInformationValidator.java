/*
 * Declares boolean checks for a LogicalFunctionType and the whole information object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;

public interface LogicalFunctionInformationValidator {
	boolean validate();

	boolean validateFunctionType(LogicalFunctionType value);
}
