/*
 * Stores one net's horizontal wiring as a closed, ordered range of track indexes;
 * WiringPlacementChecker collects these for a row and tests new wires against them.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * Horizontal wiring of a net on the current row, over the tracks from a start to an end index.
 */
public class TrackSegment {
	private int startIndex;
	private int endIndex;
	private Net net;

	public TrackSegment(int pStartIndex, int pEndIndex, Net pNet) {
		// The ends are put in order, so a segment from 5 to 2 is stored as 2 to 5.
		this.startIndex = Math.min(pStartIndex, pEndIndex);
		this.endIndex = Math.max(pStartIndex, pEndIndex);
		this.net = pNet;
	}

	public boolean isEmpty() {
		// A negative start counts as empty, so a range starting at index -1 never becomes placed
		// wiring.
		return startIndex < 0 || endIndex < startIndex;
	}

	/**
	 * True if the two pieces of wiring share a track.
	 */
	public boolean overlaps(int pStartIndex, int pEndIndex) {
		int start = Math.min(pStartIndex, pEndIndex);
		int end = Math.max(pStartIndex, pEndIndex);
		// An empty segment overlaps nothing; otherwise closed ranges that share an index overlap.
		return !isEmpty() && startIndex <= end && start <= endIndex;
	}

	public Net getNet() {
		return net;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
}
