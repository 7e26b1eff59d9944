/*
 * Routes connections around rectangular blocks in two phases: a global phase that gives each
 * connection a route through horizontal channels, then a detailed phase that places the lines
 * inside horizontal and vertical channels. getNewWorkSpace must be called first, because it
 * creates the WorkSpace and the ConnectionResultsManager that route() and every result query use;
 * before it, the manager is null. performGlobalRouting first tries a direct horizontal extension
 * from each connection's endpoints and stores the resulting routes by target point. It then runs
 * GlobalRouteFinder over the sorted routes that are still incomplete, and the results are read
 * back through the manager by anchor or endpoint coordinates.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.IAutoRouter;
import com.dravera.pas.platform.linedrawing.IWorkSpace;
import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.PilzRectangle;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedRouter;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// =============================================================================
public class AutoRouter implements IAutoRouter {
	private WorkSpace workSpace = null;
	private RoutingParameters parms;
	/**
	 * Keyed by each connection's target point, so connections that share a target keep only the
	 * last route stored; getGlobalRoute builds a new PilzPoint for the lookup, so it finds an
	 * entry only if PilzPoint compares by coordinates.
	 */
	private HashMap<PilzPoint, GlobalRoute> globalRoutes = new HashMap<PilzPoint, GlobalRoute>();
	private ConnectionResultsManager connectionResultsManager;
	public static boolean DEBUG = true;

	// ===================================================================
	public AutoRouter() {
		this(new RoutingParameters());
	}

	// ===================================================================
	public AutoRouter(RoutingParameters pParms) {
		this.parms = pParms;
	}

	// ===================================================================
	protected void addPointToGlobalRouteMap(PilzPoint pTarget, GlobalRoute globalRoute) {
		globalRoutes.put(pTarget, globalRoute);
	}

	// ===================================================================
	public GlobalRoute getGlobalRoute(int pXPosition, int pYPosition) {
		return globalRoutes.get(new PilzPoint(pXPosition, pYPosition));
	}

	// ===================================================================
	@Override
	public IWorkSpace getNewWorkSpace(PilzRectangle pWorkSpaceBounds) {
		// Replaces any earlier workspace and results manager, so results from a previous workspace
		// can no longer be reached through this router.
		workSpace = createWorkSpace(pWorkSpaceBounds);
		connectionResultsManager = new ConnectionResultsManager(this, workSpace, this.parms);
		// init gets the manager only after it has been built, because the manager itself takes the
		// workspace in its constructor.
		workSpace.init(connectionResultsManager);
		return this.workSpace;
	}

	// ===================================================================
	protected WorkSpace createWorkSpace(PilzRectangle pWorkSpaceBounds) {
		this.workSpace = new WorkSpace(pWorkSpaceBounds, this.parms);

		return this.workSpace;
	}

	// ===================================================================
	protected boolean addResultsToGlobalRoute(HorizontalChannel pLeftChannel, HorizontalChannel pRightChannel, GlobalRoute pGlobalRoute,
			GlobalConnection globalConnection) {
		// Applies the two channels found by GlobalRouteFinder with the constrained extender; here
		// true extends from the first point rightward and false extends from the last point
		// leftward, as in the direct-extension methods below.
		ConstrainedHorizontalLineExtender lineExtender = new ConstrainedHorizontalLineExtender(globalConnection);

		// SOURCE == FIRST POINT
		if (pGlobalRoute.isSourceFirst()) {
			if (pRightChannel != null) {
				if (lineExtender.extendHorizontalLine(false, pGlobalRoute, pRightChannel)) {
					pGlobalRoute.setRoutingToCompleted();
				} else {
					if (lineExtender.extendHorizontalLine(true, pGlobalRoute, pLeftChannel)) {
						pGlobalRoute.setRoutingToCompleted();
					}
				}
			} else {
				if (lineExtender.extendHorizontalLine(false, pGlobalRoute, pLeftChannel)) {
					pGlobalRoute.setRoutingToCompleted();
				}
			}
		} else { // SOURCE is LAST POINT
			// Mirror of the branch above: the left channel is tried with true first, then the
			// right channel with false; with no left channel, only the right channel is tried,
			// with true.
			if (pLeftChannel != null) {
				if (lineExtender.extendHorizontalLine(true, pGlobalRoute, pLeftChannel)) {
					pGlobalRoute.setRoutingToCompleted();
				} else {
					if (lineExtender.extendHorizontalLine(false, pGlobalRoute, pRightChannel)) {
						pGlobalRoute.setRoutingToCompleted();
					}
				}
			} else {
				if (lineExtender.extendHorizontalLine(true, pGlobalRoute, pRightChannel)) {
					pGlobalRoute.setRoutingToCompleted();
				}
			}
		}
		// Returns the route's completion flag rather than the result of the last extender call.
		return pGlobalRoute.isGlobalRoutingComplete();
	}

	public void performGlobalRouting() {
		// Phase one: each connection gets a GlobalRoute from a direct horizontal extension, stored
		// under its target point.
		for (GlobalConnection globalConnection : this.connectionResultsManager.getGlobalConnections()) {
			final GlobalRoute globalRoute = tryToExtendAHorizontalFromEndPoints(globalConnection);
			addPointToGlobalRouteMap(globalConnection.getTarget(), globalRoute);
		}

		// Runs between the two phases, after every direct extension and before any
		// GlobalRouteFinder search.
		for (HorizontalChannel channel : this.workSpace.getHorizontalChannels()) {
			channel.createUnConstrainedHorizontalChannels();
		}

		final ArrayList<GlobalRoute> globalRouteList = new ArrayList<GlobalRoute>();
		for (GlobalRoute globalRoute : globalRoutes.values()) {
			globalRouteList.add(globalRoute);
		}

		// Sorting by GlobalRoute's natural ordering fixes the order of the searches below, instead
		// of depending on the HashMap's iteration order.
		Collections.sort(globalRouteList);

		for (GlobalRoute globalRoute : globalRouteList) {
			if (!globalRoute.isGlobalRoutingComplete()) {
				GlobalRouteFinder finder = new GlobalRouteFinder(globalRoute.getGlobalConnection().getNet(), globalRoute, this.workSpace);
				// When no route is found, the route falls back to assignDefaultRoute; otherwise
				// the finder's two channels are applied, and the boolean from
				// addResultsToGlobalRoute is ignored here.
				if (!finder.route()) {
					globalRoute.assignDefaultRoute();
				} else {
					addResultsToGlobalRoute(finder.getHChannelForLeftRightConnection(), finder.getHChannelForRightLeftConnection(), globalRoute,
							globalRoute.getGlobalConnection());
				}
			}
		}
	}

	// ===================================================================
	public void routeDetailedHorizontalChannels() {
		for (HorizontalChannel channel : this.workSpace.getHorizontalChannels()) {
			channel.routeChannel();
		}

		// Runs only after every horizontal channel has been routed.
		for (GlobalRoute globalRoute : globalRoutes.values()) {
			globalRoute.addDummyCoordsToDetailedChannels();
		}
	}

	// ===================================================================
	public void routeDetailedVerticalChannels() {
		for (VerticalChannel data : this.workSpace.getChannels()) {
			// A new DetailedRouter is made for each vertical channel and works on that channel's
			// detailed channel.
			DetailedRouter detailedRouter = new DetailedRouter(data.getDetailedChannel());
			detailedRouter.routeConnection();
		}
	}

	// ===================================================================
	protected void routeDetailedChannels() {
		// With no workspace there are no channels to route, so this returns quietly.
		if (this.workSpace == null) {
			return;
		}

		// Horizontal channels are always routed before vertical ones.
		routeDetailedHorizontalChannels();
		routeDetailedVerticalChannels();
	}

	// ===================================================================
	private GlobalRoute extendFirstFromLeftToRight(GlobalConnection globalConnection) {
		GlobalRoute globalRoute = new GlobalRoute(globalConnection, this.parms);
		// Can we find the line?
		HorizontalChannel hChannel = workSpace.getHorizontalChannelWhichCanRouteLineFromPoint(globalConnection.getFirstPoint(),
				globalConnection.getLastPoint(), globalConnection.getNet());

		HorizontalLineExtender lineExtender = new HorizontalLineExtender(globalConnection);
		// For a net with a single global connection, the extender is switched to its midpoint mode
		// before the first attempt.
		if (connectionResultsManager.getNetForConnection(globalConnection).isSingleGlobalConnectNet()) {
			lineExtender.extendOnlyAsFarAsMidPoint();
		}

		// Fallback when no channel covers the line from the first point or the extension fails:
		// the extender goes as far as possible, the right-to-left channel is tried next, and
		// failing that the original channel is retried only if it still reaches past the route's
		// current first x.
		if ((hChannel == null) || (!lineExtender.extendHorizontalLine(true, globalRoute, hChannel))) {
			lineExtender.extendOnlyAsFarAsPossible();

			// Unable to find a channel which can handle the whole job so we'll look from
			// right to left.
			HorizontalChannel rightToLeftChannel = null;
			// Uses the route's first point rather than the connection's, because the failed
			// attempt above may have moved it.
			rightToLeftChannel = workSpace.getHorizontalChannelWhichCanRouteLineFromPoint(globalConnection.getLastPoint(), globalRoute.getFirstPoint(),
					globalConnection.getNet());
			if ((rightToLeftChannel != null) && lineExtender.extendHorizontalLine(false, globalRoute, rightToLeftChannel)) {
				globalRoute.setRoutingToCompleted();
			} else if ((hChannel != null) && doesChannelExtendLineFurther(hChannel, globalRoute.getFirstPointX())) {
				if (lineExtender.extendHorizontalLine(true, globalRoute, hChannel)) {
					globalRoute.setRoutingToCompleted();
				}
			}
		} else {
			globalRoute.setRoutingToCompleted();
		}

		return globalRoute;
	}

	// ===================================================================
	private boolean doesChannelExtendLineFurther(HorizontalChannel hChannel, int pFirstPointX) {
		// Example: an end channel starting at x=120 with the route's first point at x=100 gives
		// true; a start at x=100 or less gives false.
		if (hChannel.getEndChannel().getChannelStartXPosition() > pFirstPointX) {
			return true;
		}
		return false;
	}

	// ===================================================================
	private GlobalRoute extendFirstFromRightToLeft(GlobalConnection globalConnection) {
		// Try the right to left direction first, then fall back to left to right.
		GlobalRoute globalRoute = new GlobalRoute(globalConnection, this.parms);
		HorizontalChannel hChannel = null;
		HorizontalLineExtender lineExtender = new HorizontalLineExtender(globalConnection);
		// Only single-connection nets try the right-to-left channel first; for other nets hChannel
		// stays null, so the last fallback below never runs for them.
		if (connectionResultsManager.getNetForConnection(globalConnection).isSingleGlobalConnectNet()) {
			hChannel = workSpace.getHorizontalChannelWhichCanRouteLineFromPoint(globalConnection.getLastPoint(), globalConnection.getFirstPoint(),
					globalConnection.getNet());
			if ((hChannel != null) && lineExtender.extendHorizontalLine(false, globalRoute, hChannel)) {
				globalRoute.setRoutingToCompleted();
				return globalRoute;
			}
		}

		lineExtender.extendOnlyAsFarAsPossible();

		// Searches from the route's first point, which the attempt above may have moved, to the
		// connection's last point.
		HorizontalChannel leftToRightChannel = workSpace.getHorizontalChannelWhichCanRouteLineFromPoint(globalRoute.getFirstPoint(),
				globalConnection.getLastPoint(), globalConnection.getNet());
		if ((leftToRightChannel == null) || !lineExtender.extendHorizontalLine(true, globalRoute, leftToRightChannel)) {
			if (hChannel != null) {
				if (lineExtender.extendHorizontalLine(false, globalRoute, hChannel)) {
					globalRoute.setRoutingToCompleted();
				}
			}
		} else {
			globalRoute.setRoutingToCompleted();
		}

		return globalRoute;
	}

	// ===================================================================
	protected GlobalRoute tryToExtendAHorizontalFromEndPoints(GlobalConnection globalConnection) {
		// Example: endpoints at x=0 and x=200 give a midpoint of 100, so a first vertical channel
		// ending at x=150 selects the right-to-left attempt first.
		if (globalConnection.doesFirstChannelContainMidPoint()) {
			return extendFirstFromRightToLeft(globalConnection);
		}

		return extendFirstFromLeftToRight(globalConnection);
	}

	// ===================================================================
	@Override
	public void route() {
		// Global routing has to come first because the detailed phase goes through the global
		// routes it creates.
		performGlobalRouting();
		routeDetailedChannels();
	}

	// ===================================================================
	@Override
	public List<PilzPoint> getConnectionForTargetAnchor(int pXPosition, int pYPosition) {
		// This query and those below all delegate to the ConnectionResultsManager made in
		// getNewWorkSpace.
		return this.connectionResultsManager.getConnectionForTargetAnchor(pXPosition, pYPosition);
	}

	// ===================================================================
	@Override
	public List<PilzPoint> getSplitForTargetAnchor(int pXPosition, int pYPosition) {
		return this.connectionResultsManager.getSplitForTargetAnchor(pXPosition, pYPosition);
	}

	// ===================================================================
	@Override
	public List<PilzPoint> getConnectionForEndPoints(int pX1, int pY1, int pX2, int pY2) {
		return this.connectionResultsManager.getConnectionForEndPoints(pX1, pY1, pX2, pY2);
	}

	// ===================================================================
	@Override
	public List<PilzPoint> getSplitPointsForEndPoints(int pX1, int pY1, int pX2, int pY2) {
		return this.connectionResultsManager.getSplitPointsForEndPoints(pX1, pY1, pX2, pY2);
	}

	// ===================================================================
	@Override
	public int[] getConnectionArrayForEndPoints(int pX, int pY) {
		return this.connectionResultsManager.getConnectionArrayForEndPoints(pX, pY);
	}

	// ===================================================================
	@Override
	public int[] getSplitPtsArrayForTargetAnchor(int pX, int pY) {
		return this.connectionResultsManager.getSplitPtsArrayForTargetAnchor(pX, pY);
	}

	// ===================================================================
	public final RoutingParameters getParms() {
		return this.parms;
	}

	@Override
	public String toString() {
		return this.workSpace.toString();
	}
}
// =============================================================================
