/*
 * Declares a whole-object boolean check and a check on the output feature, which receives all
 * Output entries together as one EMF EList.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Output;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Outputs}.
 */
public interface OutputsValidator {
	boolean validate();

	boolean validateOutput(EList<Output> value);
}
