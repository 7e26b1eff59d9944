/*
 * Records a candidate horizontal join between two tracks on one row. SplitNetGraph compares jogs
 * by their track indexes and marks conflicting ones removed. colapseJog then either places the
 * join or does nothing. The indexes are looked up from the track manager on every call, not
 * stored.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * A net split over two tracks on the current row, and the horizontal wire that joins them there.
 */
public class Jog {
	private Track firstTrack;
	private Track lastTrack;
	private int rowYCoord;
	/**
	 * Supplies the track indexes that SplitNetGraph compares and colapseJog places as wiring.
	 */
	private TrackAssignmentManager trackManager;
	private WiringPlacementChecker wiringPlacementChecker;
	private boolean removed = false;

	public Jog(Track pFirstTrack, Track pLastTrack, int pRowYCoord, TrackAssignmentManager pTrackManager,
			WiringPlacementChecker pWiringPlacementChecker) {
		this.firstTrack = pFirstTrack;
		this.lastTrack = pLastTrack;
		this.rowYCoord = pRowYCoord;
		this.trackManager = pTrackManager;
		this.wiringPlacementChecker = pWiringPlacementChecker;
	}

	public Track getFirstTrack() {
		return firstTrack;
	}

	public Track getLastTrack() {
		return lastTrack;
	}

	public int getStartIndex() {
		return trackManager.getTrackIndex(firstTrack);
	}

	public int getEndIndex() {
		return trackManager.getTrackIndex(lastTrack);
	}

	public Net getNet() {
		// The net is read from the first track, so it is null once that track is free;
		// SplitNetGraph then counts two such jogs as the same net.
		return firstTrack.isEmpty() ? null : firstTrack.getConnection().getNet();
	}

	public int getRowYCoord() {
		return rowYCoord;
	}

	/**
	 * Leaves the jog out: it conflicts with a jog of another net on this row.
	 */
	public void remove() {
		this.removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}

	/**
	 * Joins the two tracks' wiring with a horizontal wire on this row, unless the jog was left out,
	 * the tracks no longer carry one net or the wire would overlap another net's wiring; the last
	 * track is free afterwards.
	 */
	public void colapseJog() {
		// Every guard re-checks the tracks at collapse time, since earlier jogs or moves on the
		// row may already have freed them or changed what they hold.
		if (removed || firstTrack.isEmpty() || lastTrack.isEmpty() || !firstTrack.getConnection().belongToSameNet(lastTrack.getConnection())) {
			return;
		}
		Net net = getNet();
		int start = getStartIndex();
		int end = getEndIndex();
		if (wiringPlacementChecker.willNewHorizontalWireOverlapWithOtherNets(start, end, net)) {
			return;
		}
		// Joining before the last track is released keeps that track's wiring as part of the net's
		// path.
		firstTrack.getConnection().connectTo(lastTrack.getConnection());
		wiringPlacementChecker.placeHorizontalWiring(new TrackSegment(start, end, net));
		// The first track keeps the joined wiring; only the last track is freed for another net.
		lastTrack.releaseConnection();
	}
}
