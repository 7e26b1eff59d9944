/*
 * Declares a whole-function validate() and checks for IO container, information, instance bounds
 * and creation index.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation;

public interface FunctionValidator {
	boolean validate();

	boolean validateFunctionIOContainer(FunctionIOContainer value);
	boolean validateInformation(FunctionInformation value);
	/**
	 * Max and min instances get separate checks; none here sees both bounds.
	 */
	boolean validateMaxInstances(int value);
	boolean validateMinInstances(int value);
	boolean validateCreationIndex(int value);
}
