/*
 * Declares a whole-object boolean check and a check on the input feature, which receives all Input
 * entries together as one EMF EList.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Input;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Inputs}.
 */
public interface InputsValidator {
	boolean validate();

	boolean validateInput(EList<Input> value);
}
