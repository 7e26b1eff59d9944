/*
 * Declares a whole-object boolean check and a check on the outputblock feature, which receives all
 * OutputBlock entries together as one EMF EList.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlock;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlocks}.
 */
public interface OutputBlocksValidator {
	boolean validate();

	boolean validateOutputblock(EList<OutputBlock> value);
}
