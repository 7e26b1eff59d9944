package com.dravera.pas.platform.linedrawing;

import com.dravera.pas.platform.linedrawing.internal.AutoRouter;
import com.dravera.pas.platform.linedrawing.internal.YXAutoRouter;

import java.util.List;

//===========================================================================
/**
 * This interface defines public methods of the Autoroute's public facing API.
 * 
 */
public interface IAutoRouter {
	// =============================================================================
	static class SingleTon {
		// ===================================================================
		/**
		 * Return an instance of a router established with the default parameters.
		 * 
		 * @return
		 */
		public static IAutoRouter createRouter() {
			// Same as calling createRouter with fresh defaults, except that the rotation flag is
			// never checked, which is false by default anyway.
			return new AutoRouter(new RoutingParameters());
		}

		// ===================================================================
		/**
		 * Return an instance of a router established with the parameters the user
		 * supplies.
		 * 
		 * @param pParms
		 * @return
		 */
		public static IAutoRouter createRouter(RoutingParameters pParms) {
			// A rotated workspace is handled by YXAutoRouter; every other parameter set goes to
			// the plain AutoRouter. A null pParms throws NullPointerException here.
			if (pParms.shouldRotateWorkSpace()) {
				return new YXAutoRouter(pParms);
			}

			// The router keeps this parameter object rather than a copy, so later setter calls on
			// it are seen by the router.
			return new AutoRouter(pParms);
		}
	}

	// ===================================================================
	/**
	 * Return a workspace the user can populate with rectangles and connections.
	 * 
	 * @param pWorkSpaceBounds
	 * 
	 * @return
	 */
	public IWorkSpace getNewWorkSpace(PilzRectangle pWorkSpaceBounds);

	// ===================================================================
	/**
	 * Initiate routing
	 */
	public void route();

	// ===================================================================
	/**
	 * Extracts a routed line for a target anchor.
	 * 
	 * @param pXPosition
	 * @param pYPosition
	 * @return
	 */
	public List<PilzPoint> getConnectionForTargetAnchor(int pXPosition, int pYPosition);

	// ===================================================================
	/**
	 * returns a connection from endpoints supplied on creating the auto route.
	 * 
	 * @param pX1
	 * @param pY1
	 * @param pX2
	 * @param pY2
	 * @return
	 */
	public List<PilzPoint> getConnectionForEndPoints(int pX1, int pY1, int pX2, int pY2);

	// ===================================================================
	/**
	 * Returns a connection as an X,Y array.
	 * 
	 * @param pX
	 * @param pY
	 * @return
	 */
	public int[] getConnectionArrayForEndPoints(int pX, int pY);

	// ===================================================================
	/**
	 * Returns the split points for an endpoint.
	 * 
	 * @param pXPosition
	 * @param pYPosition
	 * @return
	 */
	public List<PilzPoint> getSplitForTargetAnchor(int pXPosition, int pYPosition);

	// ===================================================================
	/**
	 * Returns an int array containing the split points x,y for x,y.
	 * 
	 * @param pX
	 * @param pY
	 * @return
	 */
	public int[] getSplitPtsArrayForTargetAnchor(int pX, int pY);

	// ===================================================================
	/**
	 * returns a set of split points for endpoints.
	 * 
	 * @param pX1
	 * @param pY1
	 * @param pX2
	 * @param pY2
	 * @return
	 */
	public List<PilzPoint> getSplitPointsForEndPoints(int pX1, int pY1, int pX2, int pY2);
}
//===========================================================================
