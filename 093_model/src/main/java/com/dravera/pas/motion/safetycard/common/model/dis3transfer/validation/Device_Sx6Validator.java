/*
 * Declares a whole-object boolean check plus checks on the axis count and on the nested
 * InputBlocks and OutputBlocks containers, which InputBlocksValidator and OutputBlocksValidator
 * cover in turn.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlocks;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlocks;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_Sx6}.
 */
public interface Device_Sx6Validator {
	boolean validate();

	/**
	 * The count is a primitive int, so this check never receives null; any range limit is left to
	 * the implementing class.
	 */
	boolean validateAxiscnt(int value);
	boolean validateInputblocks(InputBlocks value);
	boolean validateOutputblocks(OutputBlocks value);
}
