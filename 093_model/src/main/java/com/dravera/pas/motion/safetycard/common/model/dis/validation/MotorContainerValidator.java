/*
 * Declares a whole-container validate() and a check over the EList of Motor objects.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.Motor;

import org.eclipse.emf.common.util.EList;

public interface MotorContainerValidator {
	boolean validate();

	boolean validateMotors(EList<Motor> value);
}
