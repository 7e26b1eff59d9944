/*
 * Records where a route enters and leaves one vertical channel. addDummyCoord fills the source or
 * target side, and addToDetailedChannel later passes the pair to the channel's DetailedChannel.
 * The y values are location objects that are read only at hand-over or query time, so they must be
 * settled by then. Queries find the routed line by the target point, so both sides must be set
 * before the piece is handed over.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.IHorizontalChannelLocation;

import java.util.List;

/**
 * The piece of a global route inside one vertical channel: the point where the route enters the
 * channel from its source side and the point where it leaves towards its target. Their y values
 * are locations that are known once the horizontal channels are routed.
 */
public class GlobalCoord {
	private DetailedChannel detailedChannel;
	private int sourceX;
	private IHorizontalChannelLocation sourceY;
	private int targetX;
	private IHorizontalChannelLocation targetY;

	public GlobalCoord(DetailedChannel pDetailedChannel) {
		this.detailedChannel = pDetailedChannel;
	}

	/**
	 * Sets one side only, and a second call for the same side overwrites it. A side that is never
	 * set keeps x 0 and a null y, which throws NullPointerException when it is read.
	 */
	public void addDummyCoord(int pX, IHorizontalChannelLocation pY, boolean pIsSource) {
		if (pIsSource) {
			sourceX = pX;
			sourceY = pY;
		} else {
			targetX = pX;
			targetY = pY;
		}
	}

	/**
	 * Hands the piece to its detailed channel as a connection from the source to the target point.
	 */
	public void addToDetailedChannel() {
		detailedChannel.addConnection(sourceX, sourceY.getLocation(), targetX, targetY.getLocation());
	}

	/**
	 * @return the routed line of the piece, from its source to its target point
	 */
	public List<PilzPoint> getPoints() {
		// The lookup uses the target point, which must match what addToDetailedChannel registered.
		return detailedChannel.getConnectionForTargetAnchor(targetX, targetY.getLocation());
	}

	public List<PilzPoint> getSplitPoints() {
		return detailedChannel.getSplitNetPointsForTargetAnchor(targetX, targetY.getLocation());
	}

	public DetailedChannel getDetailedChannel() {
		return detailedChannel;
	}
}
