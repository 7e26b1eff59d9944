/*
 * Declares a whole-container validate() and a check over the EList of Function objects it holds.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.Function;

import org.eclipse.emf.common.util.EList;

public interface FunctionContainerValidator {
	boolean validate();

	boolean validateFunctions(EList<Function> value);
}
