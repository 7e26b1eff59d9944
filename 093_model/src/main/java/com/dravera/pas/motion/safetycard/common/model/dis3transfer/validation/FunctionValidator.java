/*
 * Declares a whole-object boolean check and one check per Function feature. Type, name and the col
 * and row position arrive as Strings. Configuration, inputs and outputs arrive as nested model
 * objects, and each of these has its own validator interface in this package.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionInputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionOutputs;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function}.
 */
public interface FunctionValidator {
	boolean validate();

	boolean validateType(String value);
	boolean validateName(String value);
	boolean validateConfig(FunctionConfig value);
	boolean validateInputs(FunctionInputs value);
	boolean validateOutputs(FunctionOutputs value);
	boolean validateCol(String value);
	boolean validateRow(String value);
}
