package com.dravera.pas.services.core.logic.graph.traversal;

/**
 * A walk over the namespace graph that its visitors can cut short.
 */
public interface IStoppable {

	/**
	 * Ends the walk: no further vertex is entered.
	 */
	public void stop();

	/**
	 * Skips the successors of the vertex being entered; the walk goes on with its siblings.
	 */
	public void stopGoingDeep();
}
