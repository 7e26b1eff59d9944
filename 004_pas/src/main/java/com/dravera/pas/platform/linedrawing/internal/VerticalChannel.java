/*
 * Models one vertical strip by its x range and the workspace's y range. addBlock collects the
 * blocks of the column to its right, and createFeedThroughRectangles derives the gaps between
 * them. That method must run after all blocks are added and before the feed throughs are read.
 * Each channel owns a DetailedChannel created for its own x range.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A free vertical strip of the workspace between two block columns (or a workspace edge). It
 * records the blocks of the column on its right edge; the stretches between them are the feed
 * throughs to the next channel. Lines inside the channel are routed by its detailed channel.
 */
public class VerticalChannel {
	private int channelID;
	private int xStart;
	private int width;
	private int wsYStart;
	private int wsYEnd;
	/**
	 * Each entry is {yStart, yEnd}, and the list is sorted in place when the feed throughs are
	 * built.
	 */
	private List<int[]> blocks = new ArrayList<int[]>();
	private List<VerticalEdgeCoordinate> feedThroughs = new ArrayList<VerticalEdgeCoordinate>();
	private DetailedChannel detailedChannel;

	public VerticalChannel(int pChannelID, int pXStart, int pWidth, RoutingParameters pParms, int pWsYStart, int pWsYEnd) {
		this.channelID = pChannelID;
		this.xStart = pXStart;
		this.width = pWidth;
		this.wsYStart = pWsYStart;
		this.wsYEnd = pWsYEnd;
		this.detailedChannel = new DetailedChannel(pXStart, pWidth, pParms);
	}

	/**
	 * Records a block (its y from start to end) of the column on the right edge.
	 */
	public void addBlock(int pYStart, int pYEnd) {
		blocks.add(new int[] { pYStart, pYEnd });
	}

	/**
	 * Works out the free stretches of the right edge: the workspace height less the blocks.
	 */
	public void createFeedThroughRectangles() {
		feedThroughs.clear();
		Collections.sort(blocks, (a, b) -> Integer.compare(a[0], b[0]));
		// free is the lowest y not yet covered, and because it only grows, overlapping or touching
		// blocks merge. Example: a workspace from 0 to 100 with blocks 20–40 and 30–60 gives feed
		// throughs 0–20 and 60–100.
		int free = wsYStart;
		for (int[] block : blocks) {
			// A block that starts exactly at free leaves no zero-height feed through.
			if (block[0] > free) {
				feedThroughs.add(new VerticalEdgeCoordinate(free, block[0]));
			}
			free = Math.max(free, block[1]);
		}
		if (wsYEnd > free) {
			feedThroughs.add(new VerticalEdgeCoordinate(free, wsYEnd));
		}
	}

	public List<VerticalEdgeCoordinate> getFeedThroughs() {
		return feedThroughs;
	}

	public int getChannelID() {
		return channelID;
	}

	public int getChannelStartXPosition() {
		return xStart;
	}

	public int getChannelEndXPosition() {
		return xStart + width;
	}

	/**
	 * True for an x inside the channel or on one of its edges.
	 */
	public boolean contains(int pX) {
		// Both edges count, so an x on the border of two neighbouring channels is held by both of
		// them.
		return pX >= getChannelStartXPosition() && pX <= getChannelEndXPosition();
	}

	public DetailedChannel getDetailedChannel() {
		return detailedChannel;
	}

	@Override
	public String toString() {
		return "Channel " + channelID + " (" + getChannelStartXPosition() + "," + getChannelEndXPosition() + ") feed throughs "
				+ feedThroughs;
	}
}
