/*
 * Placeholder slot for one input or output, always in column 0, that records whether it holds an
 * input or an output.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.safetycard.common.model.dis.IOType;

public class IOPlaceHolderBlock extends PlaceHolderBlock {

	private final IOType _position;

	public IOPlaceHolderBlock(IOType position, int row, int x, int y, int width, int height) {
		super(row, 0, x, y, width, height);
		this._position = position;
	}

	public IOType getPosition() {
		return this._position;
	}
}
