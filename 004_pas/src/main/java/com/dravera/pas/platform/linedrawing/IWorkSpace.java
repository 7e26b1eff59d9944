package com.dravera.pas.platform.linedrawing;

import java.util.List;

//===========================================================================
/**
 * A workspace housing blocks as well as the connections to auto route.
 * 
 */
public interface IWorkSpace {
	// ===================================================================
	/**
	 * Add a list of Rectangles that will be used as boundaries around which the
	 * auto router will draw paths.
	 * 
	 * @param pBlockList
	 */
	public void setBlockList(List<PilzRectangle> pBlockList);

	// ===================================================================
	/**
	 * Add a connection to the IWorkSpace
	 * 
	 * @param pX1
	 * @param pY1
	 * @param pX2
	 * @param pY2
	 */
	public void addConnection(int pX1, int pY1, int pX2, int pY2);

	// ===================================================================
	/**
	 * Clear all Connections.
	 */
	public void clearConnections();
}
//===========================================================================
