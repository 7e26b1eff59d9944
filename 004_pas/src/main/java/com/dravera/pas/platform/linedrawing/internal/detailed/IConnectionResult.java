package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.linedrawing.PilzPoint;

import java.util.List;

/**
 * The routed line to a target pin of a detailed channel.
 */
public interface IConnectionResult {

	/**
	 * @return the line from the net's source pin to this target pin
	 */
	List<PilzPoint> getPointsList();

	/**
	 * @return the points of the line where other lines of the net branch off
	 */
	List<PilzPoint> getSplitPoints();
}
