/*
 * Holds one grid slot that a block can snap to: its row and column in the workspace and its pixel
 * bounds, all fixed at construction.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import org.eclipse.draw2d.geometry.Rectangle;

public abstract class PlaceHolderBlock {

	// row and column in workspace
	private final int _row;
	private final int _col;

	// x & y position and width & height of bounds
	private final int X_POSITION;
	private final int Y_POSITION;
	private final int WIDTH;
	private final int HEIGHT;
	
	private final Rectangle _bounds;

	protected PlaceHolderBlock(final int row, final int col, final int x, final int y, final int width, final int height) {
		_row = row;
		_col = col;
		X_POSITION = x;
		Y_POSITION = y;
		WIDTH = width;
		HEIGHT = height;
		
		// The bounds are built once from the same four values, so getBounds matches the position
		// and size getters.
		_bounds = new Rectangle(X_POSITION, Y_POSITION, WIDTH, HEIGHT);
	}

	/**
	 * The position and size getters are package-private; only row, column and bounds are public.
	 */
	int getXPosition() {
		return X_POSITION;
	}

	int getYPosition() {
		return Y_POSITION;
	}

	int getWidth() {
		return WIDTH;
	}

	int getHeight() {
		return HEIGHT;
	}
	
	public int getRow(){
		return _row;
	}

	public int getCol(){
		return _col;
	}
	
	public Rectangle getBounds(){
		return _bounds;
	}
}
