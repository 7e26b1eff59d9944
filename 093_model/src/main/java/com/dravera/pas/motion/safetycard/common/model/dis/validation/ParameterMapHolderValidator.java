/*
 * Declares boolean checks for the held SafetyParametersContainer and the whole holder.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;

public interface ParameterMapHolderValidator {
	boolean validate();

	boolean validateSafetyParametersContainer(SafetyParametersContainer value);
}
