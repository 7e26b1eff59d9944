/*
 * Declares a whole-object boolean check and a check on the output feature, which receives the
 * block's BlockIO entries together as one EMF EList.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockIO;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockOutputs}.
 */
public interface BlockOutputsValidator {
	boolean validate();

	boolean validateOutput(EList<BlockIO> value);
}
