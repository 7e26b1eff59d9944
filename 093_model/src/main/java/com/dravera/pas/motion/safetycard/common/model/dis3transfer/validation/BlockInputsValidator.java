/*
 * Declares a whole-object boolean check and a check on the input feature, which receives the
 * block's BlockIO entries together as one EMF EList.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockIO;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockInputs}.
 */
public interface BlockInputsValidator {
	boolean validate();

	boolean validateInput(EList<BlockIO> value);
}
