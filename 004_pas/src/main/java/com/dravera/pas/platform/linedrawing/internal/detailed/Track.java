/*
 * Holds at most one connection at an x. A connection arrives by assignment, by a move from another
 * track on the current row, or by a move that steps back a row first, and it leaves by release. A
 * connection landing on a track that already holds another is joined to it and does not replace
 * it.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * A vertical track of a detailed channel at an x, carrying the wiring of at most one net.
 */
public class Track {
	private int xCoord;
	/**
	 * Null while the track is free.
	 */
	private IConnection connection;

	public Track(int pXCoord) {
		this.xCoord = pXCoord;
	}

	public int getXCoord() {
		return xCoord;
	}

	public void setXCoord(int pXCoord) {
		this.xCoord = pXCoord;
	}

	public boolean isEmpty() {
		return connection == null;
	}

	public IConnection getConnection() {
		return connection;
	}

	public boolean doesTrackContainNet(Net pNet) {
		return connection != null && connection.getNet() == pNet;
	}

	/**
	 * Brings a connection onto this track; on a track of its net it joins the wiring there.
	 */
	public void assignConnectionToTrack(IConnection pConnection) {
		pConnection.extendConnectionToTrack(this);
		take(pConnection);
	}

	private void take(IConnection pConnection) {
		if (connection == null) {
			connection = pConnection;
		} else if (connection != pConnection) {
			// The occupant stays the track's connection and is joined with the newcomer's wiring;
			// the join helper ignores the newcomer if it is of another net, and the same
			// connection arriving twice changes nothing.
			connection.connectTo(pConnection);
		}
	}

	/**
	 * Moves this track's wiring over to another track at the connection's current row; this track
	 * is free afterwards.
	 */
	public void moveConnectionToTrack(Track pNewTrack) {
		IConnection moved = connection;
		// Cleared before the move, so that a move onto this same track still ends with the track
		// holding the connection through take.
		connection = null;
		if (moved != null) {
			moved.extendConnectionToTrack(pNewTrack);
			pNewTrack.take(moved);
		}
	}

	/**
	 * Moves the wiring of another track onto this one, going back to the row between the previous
	 * row and this one (where no wiring of the current row is in the way); the other track is free
	 * afterwards.
	 */
	public void moveConnectionToTrackWithByBackTracking(Track pFrom) {
		IConnection moved = pFrom.connection;
		pFrom.connection = null;
		if (moved != null) {
			// Stepping back first keeps the horizontal move clear of the current row's wiring.
			moved.moveBackToPreviousRow();
			moved.extendConnectionToTrack(this);
			take(moved);
		}
	}

	/**
	 * Frees the track: its wiring ends where it is.
	 */
	public void releaseConnection() {
		connection = null;
	}

	@Override
	public String toString() {
		return "Track " + xCoord;
	}
}
