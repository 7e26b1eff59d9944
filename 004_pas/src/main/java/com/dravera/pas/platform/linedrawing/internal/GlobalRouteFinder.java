package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

/**
 * Finds free horizontal channels for the part of a global route that the straight extensions from
 * its end points left open: a channel leaving from the vertical channel of the route's first
 * (left) point and one arriving at the vertical channel of its last (right) point, each with room
 * for the net's line in its unconstrained space.
 */
public class GlobalRouteFinder {
	private GlobalNet net;
	private GlobalRoute route;
	private WorkSpace workSpace;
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
		PilzPoint first = route.getFirstPoint();
		PilzPoint last = route.getLastPoint();
		for (VerticalChannel channel : workSpace.getChannels()) {
			if (channel.contains(first.x) && channel.contains(last.x)) {
				return false;
			}
		}
		leftRightChannel = findChannelWithRoom(workSpace.getHChannelsWhichIntersectSortingOff(first, last, net), first.x, last.x, true);
		rightLeftChannel = findChannelWithRoom(workSpace.getHChannelsWhichIntersectSortingOff(last, first, net), first.x, last.x, false);
		if (leftRightChannel != null && rightLeftChannel == leftRightChannel) {
			rightLeftChannel = null;
		}
		return leftRightChannel != null || rightLeftChannel != null;
	}

	/**
	 * The channel whose feed through lies closest to the y of the end it leaves from.
	 */
	private HorizontalChannel findChannelWithRoom(Iterable<HorizontalChannel> pCandidates, int pXStart, int pXEnd, boolean pFromFirst) {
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
