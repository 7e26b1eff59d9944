/*
 * Declares a whole-object boolean check plus checks on the nested Inputs and Outputs objects;
 * InputsValidator and OutputsValidator declare the checks on those objects' own contents.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Inputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Outputs;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.IOs}.
 */
public interface IOsValidator {
	boolean validate();

	boolean validateInputs(Inputs value);
	boolean validateOutputs(Outputs value);
}
