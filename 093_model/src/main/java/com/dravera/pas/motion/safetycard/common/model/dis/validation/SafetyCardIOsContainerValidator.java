/*
 * Declares a whole-container validate() and a check over the EList of SafetyCardIO entries.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.emf.common.util.EList;

public interface SafetyCardIOsContainerValidator {
	boolean validate();

	boolean validateIos(EList<SafetyCardIO> value);
}
