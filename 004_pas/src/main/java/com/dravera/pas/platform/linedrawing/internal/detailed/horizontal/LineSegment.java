/*
 * A mutable horizontal piece of one net's line whose x ends may come in either order; LineSegments
 * tests pairs of these for the same net and for overlap, and grows one into another when lines of
 * a net are joined.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import com.dravera.pas.platform.linedrawing.internal.GlobalNet;

/**
 * A horizontal line of a net in a horizontal channel, from x start to x end, at its location.
 */
public class LineSegment {
	private int xStart;
	private int xEnd;
	private GlobalNet net;
	private IHorizontalChannelLocation location;

	public LineSegment(int pXStart, int pXEnd, GlobalNet pNet) {
		// The location stays null here; LineSegments hands out its own y for such a line.
		this(pXStart, pXEnd, pNet, null);
	}

	public LineSegment(int pXStart, int pXEnd, GlobalNet pNet, IHorizontalChannelLocation pLocation) {
		this.xStart = pXStart;
		this.xEnd = pXEnd;
		this.net = pNet;
		this.location = pLocation;
	}

	/**
	 * The same line at the given location.
	 */
	public LineSegment(LineSegment pLine, IHorizontalChannelLocation pLocation) {
		this(pLine.xStart, pLine.xEnd, pLine.net, pLocation);
	}

	public int getXStart() {
		return xStart;
	}

	public int getXEnd() {
		return xEnd;
	}

	public GlobalNet getNet() {
		return net;
	}

	public IHorizontalChannelLocation getHorizontalLocation() {
		return location;
	}

	boolean isSameNet(LineSegment pOther) {
		// Nets are compared by identity.
		return net == pOther.net;
	}

	/**
	 * True if the two lines share an x (ends included).
	 */
	boolean overlaps(LineSegment pOther) {
		// Each line's smaller end is compared with the other's larger one, so (10,30) and (30,50)
		// overlap at x 30, while (10,29) and (30,50) do not.
		return Math.min(xStart, xEnd) <= Math.max(pOther.xStart, pOther.xEnd)
				&& Math.min(pOther.xStart, pOther.xEnd) <= Math.max(xStart, xEnd);
	}

	void extendTo(LineSegment pOther) {
		// The result is the one span covering both lines: (30,10) joined with (20,50) gives
		// (10,50), with start now below end.
		int start = Math.min(Math.min(xStart, xEnd), Math.min(pOther.xStart, pOther.xEnd));
		int end = Math.max(Math.max(xStart, xEnd), Math.max(pOther.xStart, pOther.xEnd));
		xStart = start;
		xEnd = end;
	}

	@Override
	public String toString() {
		return "(" + xStart + "," + xEnd + ") " + net;
	}
}
