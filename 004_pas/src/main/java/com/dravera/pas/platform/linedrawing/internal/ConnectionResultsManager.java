/*
 * Registers connections from source to target points and groups those that share an adjusted
 * source into one net. It then answers queries for a connection's routed line or split points,
 * looked up by its target. Every point passes through adjust both before it is stored and before
 * it is looked up, so the adjustment table must be filled before connections are added, and
 * queries must pass the same raw coordinates. The route comes from the AutoRouter by adjusted
 * target, and the unadjusted ends are then put back on it.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.RoutingParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the connections of a workspace and hands out their routed lines. A connection end on a
 * block edge that does not line up with its column's channel edge is moved onto that edge for the
 * routing (the workspace's connection adjustments); the routed line then starts and ends at the
 * ends as given.
 */
public class ConnectionResultsManager {
	private AutoRouter autoRouter;
	private WorkSpace workSpace;
	/** x of a connection end and the offset that moves it onto its channel's edge. */
	private Map<Integer, Integer> connectionAdjustments = new HashMap<Integer, Integer>();
	/**
	 * Keyed by adjusted target and kept in insertion order. A second connection to the same target
	 * replaces the first one.
	 */
	private Map<PilzPoint, GlobalConnection> connections = new LinkedHashMap<PilzPoint, GlobalConnection>();
	/**
	 * Keyed by adjusted source, so all connections with the same source share one net.
	 */
	private Map<PilzPoint, GlobalNet> nets = new HashMap<PilzPoint, GlobalNet>();

	public ConnectionResultsManager(AutoRouter pAutoRouter, WorkSpace pWorkSpace, RoutingParameters pParms) {
		this.autoRouter = pAutoRouter;
		this.workSpace = pWorkSpace;
	}

	public void addConnectionAdjustment(int pX, int pOffset) {
		connectionAdjustments.put(pX, pOffset);
	}

	/**
	 * Follows the chain of offsets starting at pX, and the bound of size plus one ends the loop
	 * even if the offsets form a cycle. Example: with 10→+5 and 15→+3, x 10 becomes 15 and then
	 * 18. A missing entry or an offset of 0 ends the chain.
	 */
	private PilzPoint adjust(int pX, int pY) {
		int x = pX;
		// Adjustments may follow each other (a group widened twice); each x is moved at most once.
		for (int step = 0; step <= connectionAdjustments.size(); step++) {
			Integer offset = connectionAdjustments.get(x);
			if (offset == null || offset.intValue() == 0) {
				break;
			}
			x += offset.intValue();
		}
		return new PilzPoint(x, pY);
	}

	/**
	 * First tries the workspace's direct lookup, then any channel whose x range holds pX, edges
	 * included. If neither finds one, it falls back to the first channel when pX lies left of the
	 * workspace bounds and to the last channel otherwise.
	 */
	private VerticalChannel findChannel(int pX) {
		VerticalChannel channel = workSpace.findVerticalChannel(pX);
		if (channel == null) {
			for (VerticalChannel candidate : workSpace.getChannels()) {
				if (candidate.contains(pX)) {
					return candidate;
				}
			}
			List<VerticalChannel> all = workSpace.getVerticalChannelList();
			channel = all.get(pX < workSpace.getBounds().x ? 0 : all.size() - 1);
		}
		return channel;
	}

	public void addConnection(int pX1, int pY1, int pX2, int pY2) {
		PilzPoint source = adjust(pX1, pY1);
		PilzPoint target = adjust(pX2, pY2);
		// The channel is chosen from the leftmost of the two adjusted ends.
		GlobalConnection connection = new GlobalConnection(source, target, findChannel(Math.min(source.x, target.x)));
		GlobalNet net = nets.get(source);
		if (net == null) {
			net = new GlobalNet(source, workSpace);
			nets.put(source, net);
		}
		connection.assignNet(net);
		net.addConnection(connection);
		connections.put(target, connection);
	}

	public Iterable<GlobalConnection> getGlobalConnections() {
		// Returns a copy, so callers may iterate while connections are being added.
		return new ArrayList<GlobalConnection>(connections.values());
	}

	public GlobalNet getNetForConnection(GlobalConnection pConnection) {
		return pConnection.getNet();
	}

	/**
	 * Puts the raw ends back around the routed points wherever they differ from the route's first
	 * or last point. It then drops repeated points and straight-line midpoints. A null source
	 * keeps the route's own start, and an empty route stays empty with no ends added.
	 */
	private List<PilzPoint> withEnds(List<PilzPoint> pRouted, PilzPoint pSource, PilzPoint pTarget) {
		if (pRouted.isEmpty()) {
			return pRouted;
		}
		List<PilzPoint> points = new ArrayList<PilzPoint>();
		if (pSource != null && !pSource.equals(pRouted.get(0))) {
			points.add(pSource);
		}
		points.addAll(pRouted);
		if (!pTarget.equals(pRouted.get(pRouted.size() - 1))) {
			points.add(pTarget);
		}
		return GlobalRoute.simplify(points);
	}

	private GlobalRoute getRoute(PilzPoint pAdjustedTarget) {
		return autoRouter.getGlobalRoute(pAdjustedTarget.x, pAdjustedTarget.y);
	}

	/**
	 * Looks the route up by the adjusted target but ends the line at the raw target. Returns null
	 * when no route exists.
	 */
	public List<PilzPoint> getConnectionForTargetAnchor(int pXPosition, int pYPosition) {
		GlobalRoute route = getRoute(adjust(pXPosition, pYPosition));
		if (route == null) {
			return null;
		}
		return withEnds(route.getPoints(), null, new PilzPoint(pXPosition, pYPosition));
	}

	/**
	 * Never returns null: the result is an empty list when no route is known.
	 */
	public List<PilzPoint> getSplitForTargetAnchor(int pXPosition, int pYPosition) {
		GlobalRoute route = getRoute(adjust(pXPosition, pYPosition));
		return route == null ? new ArrayList<PilzPoint>() : route.getSplitPoints();
	}

	/**
	 * Also returns null when the route at this target belongs to a different source, so a matching
	 * target alone is not enough.
	 */
	public List<PilzPoint> getConnectionForEndPoints(int pX1, int pY1, int pX2, int pY2) {
		GlobalRoute route = getRoute(adjust(pX2, pY2));
		if (route == null || !route.getGlobalConnection().getSource().equals(adjust(pX1, pY1))) {
			return null;
		}
		return withEnds(route.getPoints(), new PilzPoint(pX1, pY1), new PilzPoint(pX2, pY2));
	}

	public List<PilzPoint> getSplitPointsForEndPoints(int pX1, int pY1, int pX2, int pY2) {
		GlobalRoute route = getRoute(adjust(pX2, pY2));
		if (route == null || !route.getGlobalConnection().getSource().equals(adjust(pX1, pY1))) {
			return new ArrayList<PilzPoint>();
		}
		return route.getSplitPoints();
	}

	/**
	 * Flattens the points to x0,y0,x1,y1 and so on. For example, [(1,2),(3,4)] gives {1,2,3,4},
	 * and null gives an empty array.
	 */
	private static int[] toArray(List<PilzPoint> pPoints) {
		if (pPoints == null) {
			return new int[0];
		}
		int[] result = new int[pPoints.size() * 2];
		for (int index = 0; index < pPoints.size(); index++) {
			result[2 * index] = pPoints.get(index).x;
			result[2 * index + 1] = pPoints.get(index).y;
		}
		return result;
	}

	/**
	 * Takes only a target point and flattens the line from getConnectionForTargetAnchor. The array
	 * is empty when there is no route.
	 */
	public int[] getConnectionArrayForEndPoints(int pX, int pY) {
		return toArray(getConnectionForTargetAnchor(pX, pY));
	}

	public int[] getSplitPtsArrayForTargetAnchor(int pX, int pY) {
		return toArray(getSplitForTargetAnchor(pX, pY));
	}
}
