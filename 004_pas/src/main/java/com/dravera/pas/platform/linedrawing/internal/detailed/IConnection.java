/*
 * Declares what the channel router needs from a pin's wiring: tests for net membership, joining
 * with other wiring of the net, extending onto tracks and down to rows, and stepping back to the
 * previous row or forward.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * The wiring of one pin of a detailed channel as it is extended onto tracks and down the rows.
 */
public interface IConnection {

	boolean belongToSameNet(IConnection otherConnection);

	/**
	 * Joins the wiring of this connection with that of another connection of its net, at their
	 * current ends.
	 * 
	 * @return this connection
	 */
	IConnection connectTo(IConnection otherConnection);

	void moveBackToPreviousRow();

	void moveForward();

	void extendConnectionToSameRowAsConnection(IConnection pConnection);

	void extendConnectionToNextRow(int newRowYPos);

	void extendConnectionToTrack(Track track);

	Net getNet();

	boolean doesConnectionContainVerticalWiring();

	DetailedChannel.SideofChannel getInitialSideofChannel();
}
