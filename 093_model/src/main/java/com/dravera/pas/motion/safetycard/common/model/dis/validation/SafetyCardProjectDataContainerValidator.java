/*
 * Declares boolean checks for the SafetyCardConfigContainer held as configurations and the whole
 * container.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;

public interface SafetyCardProjectDataContainerValidator {
	boolean validate();

	boolean validateSafetyCardConfigurations(SafetyCardConfigContainer value);
}
