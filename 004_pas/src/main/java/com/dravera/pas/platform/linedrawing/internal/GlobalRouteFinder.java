/*
 * Searches, for one route of one net, the horizontal channels that carry it across block columns.
 * route first walks the left open end rightward through ConstrainedHorizontalLineExtender while
 * more than two columns separate the ends. It then picks the best channel from each end by the
 * distance of its midpoint, and the two getters read the results afterwards. The walk changes the
 * route itself, so a second call to route continues from where the first one stopped.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.List;

/**
 * Finds free horizontal channels for the part of a global route that the straight extensions from
 * its end points left open: a channel leaving from the vertical channel of the route's first
 * (left) point and one arriving at the vertical channel of its last (right) point, each with room
 * for the net's line in its unconstrained space. Ends further apart are first brought closer: the
 * route crosses one column after another from its first point.
 */
public class GlobalRouteFinder {
	private GlobalNet net;
	private GlobalRoute route;
	private WorkSpace workSpace;
	/**
	 * These hold the results of the last route call and are null when no channel was found from
	 * that side.
	 */
	private HorizontalChannel leftRightChannel = null;
	private HorizontalChannel rightLeftChannel = null;

	public GlobalRouteFinder(GlobalNet pNet, GlobalRoute pRoute, WorkSpace pWorkSpace) {
		this.net = pNet;
		this.route = pRoute;
		this.workSpace = pWorkSpace;
	}

	/**
	 * @return true if a channel was found from either end; false when both ends lie in one
	 *         vertical channel (no block column between them) or no channel has room
	 */
	public boolean route() {
		stepTowardsLastPoint();
		PilzPoint first = route.getFirstPoint();
		PilzPoint last = route.getLastPoint();
		for (VerticalChannel channel : workSpace.getChannels()) {
			// Channels include their edges, so ends sitting on a shared edge also count as being
			// in the same channel.
			if (channel.contains(first.x) && channel.contains(last.x)) {
				return false;
			}
		}
		// Both searches accept only channels that can take the net's line over the whole span from
		// the first x to the last x.
		leftRightChannel = findChannelWithRoom(workSpace.getHChannelsWhichIntersectSortingOff(first, last, net), first.x, last.x, true);
		rightLeftChannel = findChannelWithRoom(workSpace.getHChannelsWhichIntersectSortingOff(last, first, net), first.x, last.x, false);
		// When both ends pick the same channel, only the left-to-right result is kept, so callers
		// see that channel once.
		if (leftRightChannel != null && rightLeftChannel == leftRightChannel) {
			rightLeftChannel = null;
		}
		return leftRightChannel != null || rightLeftChannel != null;
	}

	/**
	 * Returns the first channel in list order that holds pX, so an x on an edge shared by two
	 * channels gives the lower index. Returns -1 when no channel holds it.
	 */
	private int indexOfChannel(int pX) {
		List<VerticalChannel> channels = workSpace.getVerticalChannelList();
		for (int index = 0; index < channels.size(); index++) {
			if (channels.get(index).contains(pX)) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * While more than two block columns lie between the route's ends, the route crosses the next
	 * column from its first point, through the free feed through closest to that point's y.
	 */
	private void stepTowardsLastPoint() {
		while (true) {
			int firstIndex = indexOfChannel(route.getFirstPointX());
			int lastIndex = indexOfChannel(route.getLastPointX());
			// Stops when either end lies outside every channel or when at most two channel steps
			// remain. For channels at index 1 and 3 nothing happens; for 1 and 5 it extends once
			// and then checks again.
			if (firstIndex < 0 || lastIndex < 0 || lastIndex - firstIndex <= 2) {
				return;
			}
			PilzPoint first = route.getFirstPoint();
			PilzPoint last = route.getLastPoint();
			HorizontalChannel next = findChannelWithRoom(workSpace.getHChannelsWhichIntersectSortingOff(first, last, net), first.x, last.x, true);
			if (next == null) {
				return;
			}
			new ConstrainedHorizontalLineExtender(route.getGlobalConnection()).extendHorizontalLine(true, route, next);
			// If the extension did not move the first point into a later channel, stepping ends;
			// otherwise the loop could repeat forever.
			if (indexOfChannel(route.getFirstPointX()) <= firstIndex) {
				return;
			}
		}
	}

	/**
	 * The channel whose feed through lies closest to the y of the end it leaves from.
	 */
	private HorizontalChannel findChannelWithRoom(Iterable<HorizontalChannel> pCandidates, int pXStart, int pXEnd, boolean pFromFirst) {
		// Distance is measured from the channel's midpoint to the end's y. For example, for y 100
		// a channel with midpoint 90 wins over one with midpoint 130, and a tie keeps the first
		// candidate.
		int y = pFromFirst ? route.getFirstPoint().y : route.getLastPoint().y;
		HorizontalChannel best = null;
		int bestDistance = Integer.MAX_VALUE;
		for (HorizontalChannel channel : pCandidates) {
			if (channel.canAddLine(net, pXStart, pXEnd)) {
				int distance = Math.abs(channel.getMidPoint() - y);
				if (distance < bestDistance) {
					best = channel;
					bestDistance = distance;
				}
			}
		}
		return best;
	}

	public HorizontalChannel getHChannelForLeftRightConnection() {
		return leftRightChannel;
	}

	public HorizontalChannel getHChannelForRightLeftConnection() {
		return rightLeftChannel;
	}
}
