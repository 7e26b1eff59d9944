/*
 * Declares a whole-object boolean check and one check per OutputBlock feature: type, name and row
 * arrive as Strings. The nested BlockInputs and BlockOutputs objects arrive as model types, whose
 * list contents BlockInputsValidator and BlockOutputsValidator check.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockInputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockOutputs;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlock}.
 */
public interface OutputBlockValidator {
	boolean validate();

	boolean validateType(String value);
	boolean validateName(String value);
	boolean validateRow(String value);
	boolean validateInputs(BlockInputs value);
	boolean validateOutputs(BlockOutputs value);
}
