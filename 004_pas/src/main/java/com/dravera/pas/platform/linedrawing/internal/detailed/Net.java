/*
 * Collects a net's pins, its source connection, every connection registered with it and the joins
 * made between connection ends, and turns these into lines on demand. Connections register
 * themselves in their constructors, and joins arrive from the anchors' join helper. Nothing is
 * cached: getPath and getSplitPoints rebuild a graph of the wiring on each call and search it
 * breadth-first from the source pin. Pin positions, together with the source's y, feed the
 * row-by-row decisions of RisingFailingNetMover.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.linedrawing.PilzPoint;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The pins of a detailed channel that one source pin feeds, and the wiring that joins them: the
 * wiring of each pin's connection and the joins made between connections. The line to a target
 * pin is the path through that wiring from the source pin.
 */
public class Net {
	/**
	 * Filled by addPinToNet; areAllPinsWired compares its size with the number of registered
	 * connections.
	 */
	private List<PinCoordinate> pins = new ArrayList<PinCoordinate>();
	/**
	 * Stays null until a source anchor is built for this net; until then getPath returns only the
	 * target pin.
	 */
	private AbstractConnectionArchor source;
	private List<AbstractConnectionArchor> connections = new ArrayList<AbstractConnectionArchor>();
	/**
	 * Each entry holds the two joined ends, in the order they were given to join.
	 */
	private List<AbstractConnectionArchor.Coord[]> joins = new ArrayList<AbstractConnectionArchor.Coord[]>();
	/**
	 * Used as the starting bound of the lowest and highest pin positions, so the source's y counts
	 * even when no pin has it.
	 */
	private int sourceYPosition;

	public Net(int pSourceYPosition) {
		this.sourceYPosition = pSourceYPosition;
	}

	public void addPinToNet(PinCoordinate pPin) {
		pins.add(pPin);
	}

	public int getNumberOfPins() {
		return pins.size();
	}

	/**
	 * @return the smallest y (the topmost pin)
	 */
	public int getLowestPinPosition() {
		int result = sourceYPosition;
		for (PinCoordinate pin : pins) {
			result = Math.min(result, pin.getYPos());
		}
		return result;
	}

	/**
	 * @return the largest y (the bottom pin)
	 */
	public int getHighestPinPosition() {
		int result = sourceYPosition;
		for (PinCoordinate pin : pins) {
			result = Math.max(result, pin.getYPos());
		}
		return result;
	}

	/**
	 * @return the side of the net's next pin below the row, or null if it has none
	 */
	public DetailedChannel.SideofChannel getSideOfNextPinBelow(int pRowYCoord) {
		PinCoordinate next = null;
		for (PinCoordinate pin : pins) {
			// Only pins strictly below the row count; of two pins at the same smallest y, the
			// first one added wins.
			if (pin.getYPos() > pRowYCoord && (next == null || pin.getYPos() < next.getYPos())) {
				next = pin;
			}
		}
		return next == null ? null : next.getSideofChannel();
	}

	/**
	 * A line crossing this net's track is worth avoiding while the net still runs on below the
	 * row.
	 */
	public boolean isItWorthAvoidingCrossingThisNetwork(int pRowYCoord, IConnection pNewConnection) {
		// The new connection is not consulted; the answer depends only on whether some pin, or the
		// source, lies below the row.
		return getHighestPinPosition() > pRowYCoord;
	}

	/**
	 * A connection goes straight towards its destination, whatever lines it crosses, when its net
	 * has no pin below the row: nothing is left to route further down.
	 */
	public boolean shouldGetAsCloseToDestSideRegardLessOfExistingLines(int pRowYCoord, DetailedChannel.SideofChannel pInitialSide) {
		return getHighestPinPosition() <= pRowYCoord;
	}

	/**
	 * True when every pin's connection has been brought onto a track or joined to another one.
	 */
	public boolean areAllPinsWired() {
		// A connection counts as wired when it has at least a second point or when one of its
		// points is an end of some join.
		for (AbstractConnectionArchor connection : connections) {
			boolean joined = false;
			for (AbstractConnectionArchor.Coord[] join : joins) {
				joined |= connection.getArrayofPoints().contains(join[0]) || connection.getArrayofPoints().contains(join[1]);
			}
			if (connection.getArrayofPoints().size() < 2 && !joined) {
				return false;
			}
		}
		// Also false whenever the number of connections differs from the number of pins, for
		// example three pins with only two anchors built.
		return connections.size() == pins.size();
	}

	void setSource(AbstractConnectionArchor pSource) {
		this.source = pSource;
	}

	void addConnection(AbstractConnectionArchor pConnection) {
		connections.add(pConnection);
	}

	void join(AbstractConnectionArchor.Coord pFrom, AbstractConnectionArchor.Coord pTo) {
		joins.add(new AbstractConnectionArchor.Coord[] { pFrom, pTo });
	}

	private static long key(int pX, int pY) {
		// Packs x into the high 32 bits and y into the low 32 bits, giving each grid point one map
		// key; masking y stops a negative y from flipping the bits of x.
		return (((long) pX) << 32) ^ (pY & 0xFFFFFFFFL);
	}

	/**
	 * The wiring as a graph: every point is a node, every wire an edge, wires split at the points
	 * that lie on them.
	 */
	private Map<Long, Set<Long>> createGraph(Map<Long, PilzPoint> pPoints) {
		// The first pass collects every point and every straight wire: first the consecutive
		// points of each connection, then each join.
		List<PilzPoint[]> wires = new ArrayList<PilzPoint[]>();
		for (AbstractConnectionArchor connection : connections) {
			List<AbstractConnectionArchor.Coord> coords = connection.getArrayofPoints();
			for (int index = 0; index < coords.size(); index++) {
				PilzPoint point = new PilzPoint(coords.get(index).getX(), coords.get(index).getY());
				pPoints.put(key(point.x, point.y), point);
				if (index > 0) {
					wires.add(new PilzPoint[] { new PilzPoint(coords.get(index - 1).getX(), coords.get(index - 1).getY()), point });
				}
			}
		}
		for (AbstractConnectionArchor.Coord[] join : joins) {
			PilzPoint from = new PilzPoint(join[0].getX(), join[0].getY());
			PilzPoint to = new PilzPoint(join[1].getX(), join[1].getY());
			pPoints.put(key(from.x, from.y), from);
			pPoints.put(key(to.x, to.y), to);
			if (from.x != to.x && from.y != to.y) {
				// Ends on different rows and tracks are joined with a vertical and a horizontal wire.
				PilzPoint elbow = new PilzPoint(from.x, to.y);
				// The elbow takes the x of the first end and the y of the second, so joining
				// (10,5) to (30,20) adds the wires (10,5)-(10,20) and (10,20)-(30,20).
				pPoints.put(key(elbow.x, elbow.y), elbow);
				wires.add(new PilzPoint[] { from, elbow });
				wires.add(new PilzPoint[] { elbow, to });
			} else {
				wires.add(new PilzPoint[] { from, to });
			}
		}
		Map<Long, Set<Long>> graph = new HashMap<Long, Set<Long>>();
		// The second pass splits each wire at every known point lying on it and links neighbouring
		// points in order. Wires therefore connect in the graph wherever one passes through an
		// end, elbow or point of another.
		for (PilzPoint[] wire : wires) {
			List<PilzPoint> onWire = new ArrayList<PilzPoint>();
			// Every wire is tested against every point, so building the graph takes time in
			// proportion to wires times points.
			for (PilzPoint point : pPoints.values()) {
				if (liesOn(point, wire[0], wire[1])) {
					onWire.add(point);
				}
			}
			final PilzPoint start = wire[0];
			// Sorting by squared distance from the wire's first end puts the points in order along
			// the wire.
			onWire.sort((a, b) -> Long.compare(distance(start, a), distance(start, b)));
			for (int index = 1; index < onWire.size(); index++) {
				long a = key(onWire.get(index - 1).x, onWire.get(index - 1).y);
				long b = key(onWire.get(index).x, onWire.get(index).y);
				graph.computeIfAbsent(a, k -> new LinkedHashSet<Long>()).add(b);
				graph.computeIfAbsent(b, k -> new LinkedHashSet<Long>()).add(a);
			}
		}
		return graph;
	}

	private static long distance(PilzPoint pFrom, PilzPoint pTo) {
		long dx = pTo.x - pFrom.x;
		long dy = pTo.y - pFrom.y;
		return dx * dx + dy * dy;
	}

	private static boolean liesOn(PilzPoint pPoint, PilzPoint pFrom, PilzPoint pTo) {
		// The cross product is zero exactly when the point lies on the infinite line through both
		// ends, and the bounds checks then keep it within the segment; the products are taken in
		// long.
		long cross = (long) (pTo.x - pFrom.x) * (pPoint.y - pFrom.y) - (long) (pTo.y - pFrom.y) * (pPoint.x - pFrom.x);
		return cross == 0 && pPoint.x >= Math.min(pFrom.x, pTo.x) && pPoint.x <= Math.max(pFrom.x, pTo.x)
				&& pPoint.y >= Math.min(pFrom.y, pTo.y) && pPoint.y <= Math.max(pFrom.y, pTo.y);
	}

	/**
	 * @return the line from the source pin to the target's pin; when the wiring does not join them,
	 *         a horizontal, vertical, horizontal line between the two pins
	 */
	public List<PilzPoint> getPath(AbstractConnectionArchor pTarget) {
		Map<Long, PilzPoint> points = new HashMap<Long, PilzPoint>();
		Map<Long, Set<Long>> graph = createGraph(points);
		// A connection's first point is taken as its pin.
		AbstractConnectionArchor.Coord targetPin = pTarget.getArrayofPoints().get(0);
		PilzPoint to = new PilzPoint(targetPin.getX(), targetPin.getY());
		if (source == null) {
			List<PilzPoint> single = new ArrayList<PilzPoint>();
			single.add(to);
			return single;
		}
		AbstractConnectionArchor.Coord sourcePin = source.getArrayofPoints().get(0);
		PilzPoint from = new PilzPoint(sourcePin.getX(), sourcePin.getY());
		List<PilzPoint> path = findPath(graph, points, key(from.x, from.y), key(to.x, to.y));
		// Fallback when the wiring does not link source and target: from (0,4) to (10,12) it gives
		// (0,4), (5,4), (5,12), (10,12), with the middle x truncated by integer division.
		if (path == null) {
			path = new ArrayList<PilzPoint>();
			int middleX = (from.x + to.x) / 2;
			path.add(from);
			path.add(new PilzPoint(middleX, from.y));
			path.add(new PilzPoint(middleX, to.y));
			path.add(to);
		}
		return path;
	}

	/**
	 * @return the points on the target's line where wiring of the net branches off
	 */
	public List<PilzPoint> getSplitPoints(AbstractConnectionArchor pTarget) {
		Map<Long, PilzPoint> points = new HashMap<Long, PilzPoint>();
		Map<Long, Set<Long>> graph = createGraph(points);
		List<PilzPoint> result = new ArrayList<PilzPoint>();
		List<PilzPoint> path = getPath(pTarget);
		// Both ends of the path are skipped, so only interior points can be split points.
		for (int index = 1; index < path.size() - 1; index++) {
			Set<Long> neighbours = graph.get(key(path.get(index).x, path.get(index).y));
			// More than two neighbours means a branch leaves the line here. The graph is built
			// once by this method and once more inside getPath.
			if (neighbours != null && neighbours.size() > 2) {
				result.add(path.get(index));
			}
		}
		return result;
	}

	private static List<PilzPoint> findPath(Map<Long, Set<Long>> pGraph, Map<Long, PilzPoint> pPoints, long pFrom, long pTo) {
		Map<Long, Long> previous = new HashMap<Long, Long>();
		Deque<Long> queue = new ArrayDeque<Long>();
		queue.add(pFrom);
		// Mapping the source to itself marks it as visited and ends the walk back when the path is
		// rebuilt.
		previous.put(pFrom, pFrom);
		while (!queue.isEmpty()) {
			long current = queue.poll();
			if (current == pTo) {
				List<PilzPoint> path = new ArrayList<PilzPoint>();
				// Walking back through predecessors from the target and prepending each point
				// gives the path source first; breadth-first order makes it one with the fewest
				// graph edges.
				for (long node = pTo; ; node = previous.get(node)) {
					path.add(0, pPoints.get(node));
					if (node == pFrom) {
						break;
					}
				}
				return path;
			}
			// Neighbours come in the insertion order of the linked sets, so among paths of equal
			// length the choice follows the order in which wires were added.
			for (Long next : pGraph.getOrDefault(current, new LinkedHashSet<Long>())) {
				if (!previous.containsKey(next)) {
					previous.put(next, current);
					queue.add(next);
				}
			}
		}
		// Null means the target cannot be reached, and getPath then draws its fallback line.
		return null;
	}
}
