/*
 * Represents a target pin's connection. It registers with its net and joins wiring through a
 * static helper that the source anchor also uses. It answers its routed line by asking the net for
 * the path from the source pin to this pin's first point.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.linedrawing.PilzPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection of a target pin in a detailed channel; its result is the line from the net's
 * source pin to this pin.
 */
public class ConnectionTargetAnchor extends AbstractConnectionArchor implements IConnectionResult {

	public ConnectionTargetAnchor(int pAnchorXPos, int pAnchorYPos, Net pNet, DetailedChannel.SideofChannel pInitialSideofChannel) {
		super(pAnchorXPos, pAnchorYPos, pNet, pInitialSideofChannel);
		pNet.addConnection(this);
	}

	@Override
	public IConnection connectTo(IConnection otherConnection) {
		return join(this, otherConnection);
	}

	/**
	 * Joins the current ends of two connections of one net.
	 */
	static IConnection join(AbstractConnectionArchor pConnection, IConnection pOther) {
		// A join is recorded only for another anchor of the same net, as the pair of both
		// connections' last points; any other argument is ignored, and this connection is still
		// returned.
		if (pOther instanceof AbstractConnectionArchor && pOther != pConnection && pConnection.belongToSameNet(pOther)) {
			ArrayList<Coord> points = pConnection.getArrayofPoints();
			ArrayList<Coord> otherPoints = ((AbstractConnectionArchor) pOther).getArrayofPoints();
			pConnection.getNet().join(points.get(points.size() - 1), otherPoints.get(otherPoints.size() - 1));
		}
		return pConnection;
	}

	@Override
	public List<PilzPoint> getPointsList() {
		// The net rebuilds its wiring graph on every call, so the result reflects all joins made
		// so far.
		return getNet().getPath(this);
	}

	@Override
	public List<PilzPoint> getSplitPoints() {
		// Copied into a new list so that a caller may change it without touching the net's result.
		return new ArrayList<PilzPoint>(getNet().getSplitPoints(this));
	}
}
