/*
 * Filters horizontal channels to those on the way from one point to another, leaving the direction
 * test to subclasses. It can optionally keep only channels that take the line exactly at the from
 * point's y, and it orders the rest by distance from that y. Both switches must be set before
 * getHorizontalChannelsWhichIntersectWithChannel is called, and each call builds a new list.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the horizontal channels a line from one point towards another can take first: those that
 * start in the vertical channel of the from point and cross a block column before the to point.
 * By default they are sorted by how close their feed through lies to the from point's y; with an
 * exact y match only channels whose feed through holds that y and that can take the line there are
 * returned.
 */
public abstract class HorizontalChannelFinder {
	protected List<HorizontalChannel> channels;
	protected PilzPoint from;
	protected PilzPoint to;
	protected GlobalNet net;
	private boolean sortChannels = true;
	private boolean exactMatchToYCoord = false;

	protected HorizontalChannelFinder(List<HorizontalChannel> pChannels, PilzPoint pFrom, PilzPoint pTo, GlobalNet pNet) {
		this.channels = pChannels;
		this.from = pFrom;
		this.to = pTo;
		this.net = pNet;
	}

	public void ignoreChannelSorting() {
		this.sortChannels = false;
	}

	public void setExtactMatchToYCoordOn() {
		this.exactMatchToYCoord = true;
	}

	/**
	 * @return true if the channel leaves from the from point's vertical channel and its block
	 *         column lies between the two points
	 */
	protected abstract boolean isChannelOnTheWay(HorizontalChannel pChannel);

	public List<HorizontalChannel> getHorizontalChannelsWhichIntersectWithChannel() {
		List<HorizontalChannel> result = new ArrayList<HorizontalChannel>();
		for (HorizontalChannel channel : channels) {
			if (!isChannelOnTheWay(channel)) {
				continue;
			}
			// The exact check spans the line from the lower x to the higher x, so it works for
			// either direction.
			if (exactMatchToYCoord && (!channel.containsYCoord(from.y)
					|| !channel.canAddLineAtLocation(net, Math.min(from.x, to.x), Math.max(from.x, to.x), from.y))) {
				continue;
			}
			result.add(channel);
		}
		if (sortChannels) {
			// Collections.sort is stable, so channels at equal distance keep their input order.
			Collections.sort(result, (a, b) -> Integer.compare(distanceToFromPoint(a), distanceToFromPoint(b)));
		}
		return result;
	}

	/**
	 * Returns 0 when from.y lies inside the feed through, and otherwise the gap to its nearer
	 * edge. For a feed through from 100 to 200, y 90 gives 10 and y 230 gives 30.
	 */
	private int distanceToFromPoint(HorizontalChannel pChannel) {
		if (pChannel.containsYCoord(from.y)) {
			return 0;
		}
		return Math.min(Math.abs(pChannel.getEdge().getYStart() - from.y), Math.abs(pChannel.getEdge().getYEnd() - from.y));
	}
}
