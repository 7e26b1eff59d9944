package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;

/**
 * Validation contract for FunctionInformation.
 */
public interface FunctionInformationValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateCategory(FunctionCategory value);
}
