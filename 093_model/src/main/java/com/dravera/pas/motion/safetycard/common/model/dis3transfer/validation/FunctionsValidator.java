/*
 * Declares a whole-object boolean check and a check on the function feature, which receives every
 * Function entry together as one EMF EList.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Functions}.
 */
public interface FunctionsValidator {
	boolean validate();

	boolean validateFunction(EList<Function> value);
}
