/*
 * Works on one row, given by currentRowYCoord. raiseRisingAndLowerFallingNets first frees the
 * tracks of finished nets, then walks the tracks left to right and shifts each net that sits on a
 * single track towards the side of its next pin. It shares the track list, the track manager and
 * the row's wiring checker with the code that built it. Every move is recorded in the checker, so
 * later moves on the same row stop before crossing it.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * At the end of a row: frees the tracks of nets that have no pin left below, and moves each other
 * net towards the side of its next pin (a rising net to the left, a falling one to the right) as
 * far as free tracks and the row's wiring allow.
 */
public class RisingFailingNetMover {
	private List<Track> tracks;
	private int currentRowYCoord;
	private TrackAssignmentManager trackManager;
	private WiringPlacementChecker wiringPlacementChecker;

	public RisingFailingNetMover(int pNumberOfTracks, List<Track> pTracks, int pCurrentRowYCoord, TrackAssignmentManager pTrackManager,
			WiringPlacementChecker pWiringPlacementChecker) {
		this.tracks = pTracks;
		this.currentRowYCoord = pCurrentRowYCoord;
		this.trackManager = pTrackManager;
		this.wiringPlacementChecker = pWiringPlacementChecker;
	}

	public void raiseRisingAndLowerFallingNets() {
		// Freeing tracks first leaves more empty tracks for the moves that follow.
		freeTracksOfFinishedNets();
		// A track that has just received a net is skipped later in the loop, so a net moved right
		// is not moved again when the walk reaches its new track.
		Set<Track> movedTo = new HashSet<Track>();
		for (int index = 0; index < tracks.size(); index++) {
			Track track = tracks.get(index);
			// Nets that occupy more than one track are left where they are.
			if (track.isEmpty() || movedTo.contains(track) || countTracksOfNet(track.getConnection().getNet()) > 1) {
				continue;
			}
			Net net = track.getConnection().getNet();
			// With no pin below the row the side is null and newIndex stays -1, so moveTo
			// declines.
			DetailedChannel.SideofChannel side = net.getSideOfNextPinBelow(currentRowYCoord);
			int newIndex = -1;
			if (side == DetailedChannel.SideofChannel.LEFT) {
				newIndex = findFreeTrack(index, -1, net);
			} else if (side == DetailedChannel.SideofChannel.RIGHT) {
				newIndex = findFreeTrack(index, 1, net);
			}
			if (moveTo(index, newIndex, net)) {
				movedTo.add(tracks.get(newIndex));
			}
		}
	}

	/**
	 * Tracks of nets that have no pin below the row, all pins wired and one track left are freed.
	 */
	private void freeTracksOfFinishedNets() {
		for (Track track : tracks) {
			if (!track.isEmpty()) {
				Net net = track.getConnection().getNet();
				// All three conditions must hold, so a net still split over two tracks keeps both
				// of them.
				if (net.getHighestPinPosition() <= currentRowYCoord && net.areAllPinsWired() && countTracksOfNet(net) == 1) {
					track.releaseConnection();
				}
			}
		}
	}

	private int countTracksOfNet(Net pNet) {
		int count = 0;
		for (Track track : tracks) {
			if (track.doesTrackContainNet(pNet)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * @return the free track furthest in the direction that a wire from the track at the index
	 *         reaches without crossing other nets' wiring on this row, or -1
	 */
	private int findFreeTrack(int pIndex, int pDirection, Net pNet) {
		int result = -1;
		// Scans outward one track at a time: with the net on track 3, tracks 2 and 1 free and
		// track 0 taken, a leftward search returns 1. The scan also stops where a wire from pIndex
		// would cross another net's placed wiring.
		for (int index = pIndex + pDirection; index >= 0 && index < tracks.size(); index += pDirection) {
			if (wiringPlacementChecker.willNewHorizontalWireOverlapWithOtherNets(pIndex, index, pNet)) {
				break;
			}
			if (tracks.get(index).isEmpty()) {
				result = index;
			} else {
				break;
			}
		}
		return result;
	}

	private boolean moveTo(int pFromIndex, int pToIndex, Net pNet) {
		// A missing free track, or a net with a split on the current row, means no move.
		if (pToIndex < 0 || trackManager.isNetSplitForOnCurrentRow(pNet)) {
			return false;
		}
		tracks.get(pFromIndex).moveConnectionToTrack(tracks.get(pToIndex));
		// The move is recorded as wiring, so later moves and jogs on this row cannot cross it.
		wiringPlacementChecker.placeHorizontalWiring(new TrackSegment(pFromIndex, pToIndex, pNet));
		return true;
	}
}
