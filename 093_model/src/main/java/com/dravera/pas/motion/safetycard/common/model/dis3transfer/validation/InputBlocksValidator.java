/*
 * Declares a whole-object boolean check and a check on the inputblock feature, which receives all
 * InputBlock entries together as one EMF EList.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlock;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlocks}.
 */
public interface InputBlocksValidator {
	boolean validate();

	boolean validateInputblock(EList<InputBlock> value);
}
