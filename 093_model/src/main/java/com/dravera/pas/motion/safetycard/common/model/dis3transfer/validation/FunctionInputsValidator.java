/*
 * Declares a whole-object boolean check and a check on the input feature, which receives all
 * FunctionIO entries together as one EMF EList rather than one at a time.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionInputs}.
 */
public interface FunctionInputsValidator {
	boolean validate();

	boolean validateInput(EList<FunctionIO> value);
}
