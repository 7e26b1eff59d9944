/*
 * Routes in a workspace whose axes are exchanged by wrapping the inherited router. Every
 * coordinate going in has x and y swapped before the superclass sees it. Every point list or
 * coordinate array coming out is swapped back. getNewWorkSpace returns a wrapper workspace that
 * swaps block rectangles and connection ends on their way to the superclass workspace. Blocks and
 * connections set through that wrapper therefore live in the same swapped space that the query
 * methods below pass to the superclass.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.IWorkSpace;
import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.PilzRectangle;
import com.dravera.pas.platform.linedrawing.RoutingParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * The router of a workspace turned by 90 degrees (blocks in rows, lines running top to bottom):
 * it swaps x and y of everything handed in, routes as the plain router does and swaps them back in
 * its results.
 */
public class YXAutoRouter extends AutoRouter {

	public YXAutoRouter(RoutingParameters pParms) {
		super(pParms);
	}

	private static PilzRectangle swap(PilzRectangle pRectangle) {
		// Width and height trade places along with x and y, so a block 10 wide and 4 high at (2,7)
		// becomes one 4 wide and 10 high at (7,2).
		return new PilzRectangle(pRectangle.y, pRectangle.x, pRectangle.height, pRectangle.width);
	}

	private static List<PilzPoint> swap(List<PilzPoint> pPoints) {
		// A null result from the superclass passes through as null, not as an empty list.
		if (pPoints == null) {
			return null;
		}
		List<PilzPoint> result = new ArrayList<PilzPoint>();
		for (PilzPoint point : pPoints) {
			result.add(new PilzPoint(point.y, point.x));
		}
		return result;
	}

	private static int[] swap(int[] pCoordinates) {
		int[] result = new int[pCoordinates.length];
		// Elements are taken as x,y pairs, so [3,8,5,1] becomes [8,3,1,5]; with an odd length the
		// last slot of the result keeps its initial 0, since the loop stops before an incomplete
		// pair.
		for (int index = 0; index + 1 < pCoordinates.length; index += 2) {
			result[index] = pCoordinates[index + 1];
			result[index + 1] = pCoordinates[index];
		}
		return result;
	}

	@Override
	public IWorkSpace getNewWorkSpace(PilzRectangle pWorkSpaceBounds) {
		// The bounds are swapped once here; the wrapper then swaps every block and connection
		// before it forwards them to this inner workspace.
		final IWorkSpace workSpace = super.getNewWorkSpace(swap(pWorkSpaceBounds));
		return new IWorkSpace() {
			@Override
			public void setBlockList(List<PilzRectangle> pBlockList) {
				List<PilzRectangle> blocks = new ArrayList<PilzRectangle>();
				for (PilzRectangle block : pBlockList) {
					blocks.add(swap(block));
				}
				workSpace.setBlockList(blocks);
			}

			@Override
			public void addConnection(int pX1, int pY1, int pX2, int pY2) {
				// Each end has its own x and y swapped, while the order of the two ends is kept.
				workSpace.addConnection(pY1, pX1, pY2, pX2);
			}

			@Override
			public void clearConnections() {
				workSpace.clearConnections();
			}
		};
	}

	@Override
	public List<PilzPoint> getConnectionForTargetAnchor(int pXPosition, int pYPosition) {
		// Arguments go to the superclass in y,x order, and the returned points are turned back
		// into caller coordinates.
		return swap(super.getConnectionForTargetAnchor(pYPosition, pXPosition));
	}

	@Override
	public List<PilzPoint> getSplitForTargetAnchor(int pXPosition, int pYPosition) {
		return swap(super.getSplitForTargetAnchor(pYPosition, pXPosition));
	}

	@Override
	public List<PilzPoint> getConnectionForEndPoints(int pX1, int pY1, int pX2, int pY2) {
		return swap(super.getConnectionForEndPoints(pY1, pX1, pY2, pX2));
	}

	@Override
	public List<PilzPoint> getSplitPointsForEndPoints(int pX1, int pY1, int pX2, int pY2) {
		return swap(super.getSplitPointsForEndPoints(pY1, pX1, pY2, pX2));
	}

	@Override
	public int[] getConnectionArrayForEndPoints(int pX, int pY) {
		return swap(super.getConnectionArrayForEndPoints(pY, pX));
	}

	@Override
	public int[] getSplitPtsArrayForTargetAnchor(int pX, int pY) {
		return swap(super.getSplitPtsArrayForTargetAnchor(pY, pX));
	}
}
