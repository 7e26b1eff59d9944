/*
 * Holds a fixed pair of y values, the start and end of one free stretch; the getters read them
 * back and toString prints them as (start,end).
 */
package com.dravera.pas.platform.linedrawing.internal;

/**
 * A free stretch (y from start to end) of the block column on a vertical channel's right edge,
 * through which horizontal lines pass to the next channel.
 */
public class VerticalEdgeCoordinate {
	private int yStart;
	private int yEnd;

	public VerticalEdgeCoordinate(int pYStart, int pYEnd) {
		this.yStart = pYStart;
		this.yEnd = pYEnd;
	}

	public int getYStart() {
		return yStart;
	}

	public int getYEnd() {
		return yEnd;
	}

	@Override
	public String toString() {
		return "(" + yStart + "," + yEnd + ")";
	}
}
