package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.safetycard.common.model.diagram.Block;

/**
 * Handles a block delete.
 * 
 * @param <T> The type of the block
 */
public interface IDeleteBlockHandler<T extends Block> {

	/**
	 * Implements handler, handles a block delete.
	 */
	void handleBlockDeleted();
}
