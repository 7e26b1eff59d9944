package com.dravera.pas.motion.safetycard.common.gui.io;

/**
 * Placeholder block for a safety function.
 */
public class FunctionPlaceholderBlock extends PlaceHolderBlock {

	/**
	 * Grid position (row, col) and pixel bounds are passed unchanged to PlaceHolderBlock.
	 */
	public FunctionPlaceholderBlock(int row, int col, int x, int y, int width, int height) {
		super(row, col, x, y, width, height);
	}
}
