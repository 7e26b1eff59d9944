/*
 * Accumulates horizontal segments as Jog and RisingFailingNetMover place them. It answers overlap
 * questions either against all of them or only against other nets' segments. It also picks the
 * starting track index for a new pin from the segments that touch the outer tracks.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the horizontal wiring placed on the current row of a detailed channel (as ranges of track
 * indexes), so that no two nets' horizontal wires overlap on the row.
 */
public class WiringPlacementChecker {
	private TrackAssignmentManager trackManager;
	/**
	 * No method here removes segments; empty ones are never added.
	 */
	private List<TrackSegment> placedWiring = new ArrayList<TrackSegment>();

	public WiringPlacementChecker(TrackAssignmentManager pTrackManager) {
		this.trackManager = pTrackManager;
	}

	public void placeHorizontalWiring(TrackSegment pSegment) {
		if (!pSegment.isEmpty()) {
			placedWiring.add(pSegment);
		}
	}

	/**
	 * True if a wire over the tracks from start to end index would overlap wiring already placed.
	 */
	public boolean willNewHorizontalWireOverlapWithExistingWiring(int pStartIndex, int pEndIndex) {
		for (TrackSegment segment : placedWiring) {
			if (segment.overlaps(pStartIndex, pEndIndex)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True if a wire of the net would overlap wiring of another net.
	 */
	public boolean willNewHorizontalWireOverlapWithOtherNets(int pStartIndex, int pEndIndex, Net pNet) {
		for (TrackSegment segment : placedWiring) {
			// Segments of the same net are ignored, so a net may extend over its own wiring.
			if (segment.getNet() != pNet && segment.overlaps(pStartIndex, pEndIndex)) {
				return true;
			}
		}
		return false;
	}

	private TrackSegment getEdgeWiring(boolean pLeftEdge) {
		int lastIndex = trackManager.getNumberOfTracks() - 1;
		for (TrackSegment segment : placedWiring) {
			// Returns the first placed segment that touches track 0 or the last track, depending
			// on which edge is asked for.
			if (pLeftEdge ? segment.getStartIndex() == 0 : segment.getEndIndex() == lastIndex) {
				return segment;
			}
		}
		return null;
	}

	/**
	 * @return where a new track for a pin on the left side goes: as far right as the wiring of the
	 *         right side's pin allows, else in the middle
	 */
	public int findIndexOfTrackFromLeftClosestToCenter() {
		TrackSegment rightWiring = getEdgeWiring(false);
		if (rightWiring != null) {
			return rightWiring.getStartIndex();
		}
		// With no segment on the right edge, 7 tracks give (7+1)/2 = 4 and 6 tracks give 3.
		return (trackManager.getNumberOfTracks() + 1) / 2;
	}

	/**
	 * @return where a new track for a pin on the right side goes: right after the wiring of the
	 *         left side's pin, else in the middle
	 */
	public int findIndexOfTrackFromRightClosestToCenter() {
		TrackSegment leftWiring = getEdgeWiring(true);
		if (leftWiring != null) {
			// Starts one past the end of the left wiring; with none, 7 tracks give 7/2 = 3, one
			// left of the left-side choice, and 6 tracks give 3 as well.
			return leftWiring.getEndIndex() + 1;
		}
		return trackManager.getNumberOfTracks() / 2;
	}
}
