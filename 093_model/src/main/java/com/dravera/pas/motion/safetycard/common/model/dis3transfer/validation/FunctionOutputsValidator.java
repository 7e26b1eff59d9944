/*
 * Declares a whole-object boolean check and a check on the output feature, which receives all
 * FunctionIO entries together as one EMF EList rather than one at a time.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionOutputs}.
 */
public interface FunctionOutputsValidator {
	boolean validate();

	boolean validateOutput(EList<FunctionIO> value);
}
