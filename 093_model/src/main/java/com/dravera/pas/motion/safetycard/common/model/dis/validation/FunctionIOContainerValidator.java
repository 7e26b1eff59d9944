/*
 * Declares a whole-container validate() and a check over the EList of FunctionIO objects it holds.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;

import org.eclipse.emf.common.util.EList;

public interface FunctionIOContainerValidator {
	boolean validate();

	boolean validateFunctionIOs(EList<FunctionIO> value);
}
