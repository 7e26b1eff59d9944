/*
 * Wraps a block's bounds and orders blocks column by column. A sorted list therefore visits each
 * column from top to bottom.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzRectangle;

/**
 * A block of the workspace, around which lines are routed. Blocks sort by x, then by y.
 */
public class Block implements Comparable<Block> {
	private PilzRectangle bounds;

	public Block(PilzRectangle pBounds) {
		this.bounds = pBounds;
	}

	public PilzRectangle getBounds() {
		return bounds;
	}

	/**
	 * Two blocks with the same x and y compare as 0 even when their widths or heights differ.
	 */
	@Override
	public int compareTo(Block other) {
		if (bounds.x != other.bounds.x) {
			return Integer.compare(bounds.x, other.bounds.x);
		}
		return Integer.compare(bounds.y, other.bounds.y);
	}
}
