/*
 * Holds the mutable tuning values an IAutoRouter is built from: spacing between lines and tracks,
 * a tolerance for start and end channels, which side of a channel the source anchor uses, and
 * whether the workspace is rotated. Every field starts with a default, so a fresh instance is
 * already a complete parameter set. The setters change it in place before it is handed to
 * IAutoRouter.SingleTon.createRouter, which reads shouldRotateWorkSpace to choose YXAutoRouter
 * over AutoRouter.
 */
package com.dravera.pas.platform.linedrawing;

//===========================================================================
/**
 * This is a container class for the parameters for instantiating {@link IAutoRouter}. 
 *
 */
public class RoutingParameters {
	/**
	 * Read by getMinimumDistanceBetweenHorizontalLines and written by
	 * setMinimumDistanceBetweenHorizontalLines; it is separate from
	 * _minDistanceBetweenHorizontalLines below, although both default to 5.
	 */
	private int distanceBetweenLines = 5;
	private int startEndTolerance = 5;
	private int distanceBetweenVerticalTracks = 40;
	private int distanceBetweenHorizontalTracks = 40;
	private boolean leftSideIsForSource = true;
	/**
	 * Only ever set to true, by rotateWorkSpace90Degrees; nothing in this class sets it back to
	 * false.
	 */
	private boolean rotateWorkpace = false;
	private int _minDistanceBetweenHorizontalLines = 5;
	private int _minDistBetweenVerticalLineInDetailedRouter = 3;

	// ===================================================================
	public int getMinimumDistanceBetweenHorizontalLines() {
		return this.distanceBetweenLines;
	}

	// ===================================================================
	public int getMinDistBetweenVerticalLineInDetailedRouter() {
		return _minDistBetweenVerticalLineInDetailedRouter;
	}

	// ===================================================================
	public void rotateWorkSpace90Degrees() {
		this.rotateWorkpace = true;
	}

	// ===================================================================
	public boolean shouldRotateWorkSpace() {
		return this.rotateWorkpace;
	}

	// ===================================================================
	public void setMinimumDistanceBetweenHorizontalLines(int pDistanceBetweenLines) {
		this.distanceBetweenLines = pDistanceBetweenLines;
	}

	// ===================================================================
	public void setMaxDistBetweenTracks(int pMaxDistanceBetweenTracks) {
		// Writes only the vertical track distance; the horizontal track distance keeps its default
		// of 40.
		this.distanceBetweenVerticalTracks = pMaxDistanceBetweenTracks;
	}

	// ===================================================================
	public int getMaxDistBetweenVerticalTracks() {
		return this.distanceBetweenVerticalTracks;
	}

	// ===================================================================
	public int getMaxDistBetweenHorizontalTracks() {
		return this.distanceBetweenHorizontalTracks;
	}

	// ===================================================================
	public int getToleranceOfStartEndChannel() {
		return this.startEndTolerance;
	}

	// ===================================================================
	public void setSideOfChannelForSourceAnchor(boolean pSide) {
		// True means the left side of a channel is used for the source anchor, as read back by
		// isLeftSideOfChannelForSourceAnchor.
		this.leftSideIsForSource = pSide;
	}

	// ===================================================================
	public boolean isLeftSideOfChannelForSourceAnchor() {
		return this.leftSideIsForSource;
	}

	// ===================================================================
	public void setMinDistanceAllowedBetweenHorizontalLines(int pMinDist) {
		// Feeds getDetailedChannelminDistanceBetweenHorizontalLines, not
		// getMinimumDistanceBetweenHorizontalLines.
		this._minDistanceBetweenHorizontalLines = pMinDist;
	}

	// ===================================================================
	public final int getDetailedChannelminDistanceBetweenHorizontalLines() {
		return this._minDistanceBetweenHorizontalLines;
	}
}
//===========================================================================
