/*
 * Holds a mutable integer rectangle given by its top-left x and y and its width and height. It
 * serves as the bounds of the workspace or of a block.
 */
package com.dravera.pas.platform.linedrawing;

//===========================================================================
/**
 * A rectangle of the auto router's workspace: the workspace bounds or a block's bounds.
 */
public class PilzRectangle {
	public int x;
	public int y;
	public int width;
	public int height;

	// ===================================================================
	public PilzRectangle(int pX, int pY, int pWidth, int pHeight) {
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	// ===================================================================
	@Override
	public String toString() {
		// Prints as (x,y,width,height), for example (0,0,100,50). No equals or hashCode is
		// defined, so rectangles compare by identity.
		return "(" + this.x + "," + this.y + "," + this.width + "," + this.height + ")";
	}
}
//===========================================================================
