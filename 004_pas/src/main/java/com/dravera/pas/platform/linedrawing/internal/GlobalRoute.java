/*
 * Tracks a connection's route as it is built inward from both ends. Pieces are appended at the
 * source or target side while updateFirstPoint and updateLastPoint move the open ends toward each
 * other. assignDefaultRoute closes the gap when both ends share a vertical channel. Once the
 * horizontal channels are placed, addDummyCoordsToDetailedChannels hands each piece to its
 * detailed channel, and only after that can getPoints and getSplitPoints read back routed lines.
 * Points are assembled in source-to-target order, with the target-side pieces reversed, and
 * simplify then cleans them up.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannelLocationDummy;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.IHorizontalChannelLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The route of one global connection across the vertical channels. It grows from both ends: the
 * pieces added from the source side and those added from the target side; the first point (left)
 * and last point (right) are the ends still to be joined. Routes sort by the horizontal distance
 * they still have to cover, shortest first.
 */
public class GlobalRoute implements Comparable<GlobalRoute> {
	private GlobalConnection globalConnection;
	private int firstPointX;
	/**
	 * The y values are location objects whose value may only be fixed later. The ends start as
	 * fixed dummies holding the connection's own y.
	 */
	private IHorizontalChannelLocation firstPointY;
	private int lastPointX;
	private IHorizontalChannelLocation lastPointY;
	private boolean routingComplete = false;
	private List<GlobalCoord> sourceSidePieces = new ArrayList<GlobalCoord>();
	private List<GlobalCoord> targetSidePieces = new ArrayList<GlobalCoord>();
	/** Piece that joins the two ends inside one vertical channel (the default route). */
	private GlobalCoord joiningPiece = null;

	public GlobalRoute(GlobalConnection pGlobalConnection, RoutingParameters pParms) {
		this.globalConnection = pGlobalConnection;
		this.firstPointX = pGlobalConnection.getFirstPoint().x;
		this.firstPointY = new HorizontalChannelLocationDummy(pGlobalConnection.getFirstPoint().y);
		this.lastPointX = pGlobalConnection.getLastPoint().x;
		this.lastPointY = new HorizontalChannelLocationDummy(pGlobalConnection.getLastPoint().y);
	}

	public GlobalConnection getGlobalConnection() {
		return globalConnection;
	}

	public boolean isSourceFirst() {
		return globalConnection.isFirstPointSource();
	}

	public void setRoutingToCompleted() {
		this.routingComplete = true;
	}

	public boolean isGlobalRoutingComplete() {
		return routingComplete;
	}

	public int getFirstPointX() {
		return firstPointX;
	}

	public int getLastPointX() {
		return lastPointX;
	}

	public IHorizontalChannelLocation getFirstPointY() {
		return firstPointY;
	}

	public IHorizontalChannelLocation getLastPointY() {
		return lastPointY;
	}

	public PilzPoint getFirstPoint() {
		return new PilzPoint(firstPointX, firstPointY.getLocation());
	}

	public PilzPoint getLastPoint() {
		return new PilzPoint(lastPointX, lastPointY.getLocation());
	}

	/**
	 * Adds the piece of a vertical channel the route crosses, at the target or the source end.
	 */
	public void addSegmentToGlobalRoute(GlobalCoord pCoord, boolean pFromTargetSide, int pVerticalChannelID) {
		// Each list keeps pieces in the order they were added, which is from the outer end inward.
		// getPiecesFromSource reverses the target side so it reads from source to target.
		if (pFromTargetSide) {
			targetSidePieces.add(pCoord);
		} else {
			sourceSidePieces.add(pCoord);
		}
	}

	/**
	 * The right end still to be joined moves left, to a channel's right edge at the given y.
	 */
	public void updateLastPoint(int pX, IHorizontalChannelLocation pY, DetailedChannel pChannel) {
		this.lastPointX = pX;
		this.lastPointY = pY;
	}

	/**
	 * The left end still to be joined moves right, to a channel's left edge at the given y.
	 */
	public void updateFirstPoint(int pX, IHorizontalChannelLocation pY, int pMidPointOfHorizontalChannel) {
		this.firstPointX = pX;
		this.firstPointY = pY;
	}

	/**
	 * Joins the two ends inside the vertical channel that holds both; ends in different channels
	 * stay unjoined and the route's points bridge them directly.
	 */
	public void assignDefaultRoute() {
		// Scans the channels in workspace order and joins the ends in the first one that holds
		// both x values. A channel contains its edges, so ends on a shared edge count as being in
		// the same channel. When no channel matches, routingComplete stays false and getPoints
		// later draws a bridge.
		for (VerticalChannel channel : globalConnection.getNet().getWorkSpace().getChannels()) {
			if (channel.contains(firstPointX) && channel.contains(lastPointX)) {
				GlobalCoord coord = new GlobalCoord(channel.getDetailedChannel());
				// The source side always receives whichever end is the source, so the piece runs
				// from source to target even for right-to-left connections.
				coord.addDummyCoord(firstPointX, firstPointY, isSourceFirst());
				coord.addDummyCoord(lastPointX, lastPointY, !isSourceFirst());
				joiningPiece = coord;
				setRoutingToCompleted();
				return;
			}
		}
	}

	/**
	 * Hands every piece to its detailed channel, once the horizontal channels are routed.
	 */
	public void addDummyCoordsToDetailedChannels() {
		for (GlobalCoord coord : getPiecesFromSource()) {
			coord.addToDetailedChannel();
		}
	}

	/**
	 * The order is: source-side pieces as added, then the joining piece, then the target-side
	 * pieces from innermost to outermost.
	 */
	private List<GlobalCoord> getPiecesFromSource() {
		List<GlobalCoord> pieces = new ArrayList<GlobalCoord>(sourceSidePieces);
		if (joiningPiece != null) {
			pieces.add(joiningPiece);
		}
		List<GlobalCoord> targetSide = new ArrayList<GlobalCoord>(targetSidePieces);
		Collections.reverse(targetSide);
		pieces.addAll(targetSide);
		return pieces;
	}

	/**
	 * @return the routed line from the source to the target, without repeated points or points
	 *         in the middle of a straight stretch
	 */
	public List<PilzPoint> getPoints() {
		List<PilzPoint> points = new ArrayList<PilzPoint>();
		List<GlobalCoord> targetSide = new ArrayList<GlobalCoord>(targetSidePieces);
		Collections.reverse(targetSide);
		for (GlobalCoord coord : sourceSidePieces) {
			points.addAll(coord.getPoints());
		}
		// When routing was marked complete without a joining piece, nothing is added between the
		// two sides.
		if (joiningPiece != null) {
			points.addAll(joiningPiece.getPoints());
		} else if (!routingComplete) {
			// Bridge the unjoined ends with a horizontal, vertical, horizontal line.
			PilzPoint from = isSourceFirst() ? getFirstPoint() : getLastPoint();
			PilzPoint to = isSourceFirst() ? getLastPoint() : getFirstPoint();
			// Example: from (10,40) to (50,80) gives (10,40), (30,40), (30,80), (50,80). Integer
			// division rounds middleX toward zero.
			int middleX = (from.x + to.x) / 2;
			points.add(from);
			points.add(new PilzPoint(middleX, from.y));
			points.add(new PilzPoint(middleX, to.y));
			points.add(to);
		}
		for (GlobalCoord coord : targetSide) {
			points.addAll(coord.getPoints());
		}
		return simplify(points);
	}

	/**
	 * Unlike getPoints, this neither bridges open ends nor simplifies. It only concatenates each
	 * piece's split points in source order.
	 */
	public List<PilzPoint> getSplitPoints() {
		List<PilzPoint> points = new ArrayList<PilzPoint>();
		for (GlobalCoord coord : getPiecesFromSource()) {
			points.addAll(coord.getSplitPoints());
		}
		return points;
	}

	/**
	 * Drops a point equal to the previous one. When three points in a row share x or share y, the
	 * middle one is replaced with the newest. For example, (0,0),(5,0),(9,0),(9,4) becomes
	 * (0,0),(9,0),(9,4). A line that doubles back is also cut, so (0,0),(5,0),(2,0) becomes
	 * (0,0),(2,0).
	 */
	static List<PilzPoint> simplify(List<PilzPoint> pPoints) {
		List<PilzPoint> result = new ArrayList<PilzPoint>();
		for (PilzPoint point : pPoints) {
			if (!result.isEmpty() && result.get(result.size() - 1).equals(point)) {
				continue;
			}
			if (result.size() >= 2) {
				PilzPoint last = result.get(result.size() - 1);
				PilzPoint secondLast = result.get(result.size() - 2);
				if ((secondLast.x == last.x && last.x == point.x) || (secondLast.y == last.y && last.y == point.y)) {
					result.set(result.size() - 1, point);
					continue;
				}
			}
			result.add(point);
		}
		return result;
	}

	@Override
	public int compareTo(GlobalRoute other) {
		// Compares the x gaps between the open ends. The gap is negative when the first point lies
		// right of the last. A sorted collection is not reordered when the ends move later.
		return Integer.compare(this.lastPointX - this.firstPointX, other.lastPointX - other.firstPointX);
	}
}
