/*
 * Singleton factory that numbers every edge it creates from one shared counter.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * Creates the numbered edges of the graphs; the count runs on until it is reset or set.
 */
public class EEdgeFactory {

	private static final EEdgeFactory INSTANCE = new EEdgeFactory();
	/**
	 * The count is static and shared by all users, so numbers run on across graphs;
	 * setStartingLinkCount makes numbering continue from the given value.
	 */
	private static int _linkCount = 0;

	private EEdgeFactory() {
	}

	public static EEdgeFactory getInstance() {
		return INSTANCE;
	}

	public static synchronized void resetLinkCount() {
		_linkCount = 0;
	}

	public static synchronized void setStartingLinkCount(int count) {
		_linkCount = count;
	}

	public synchronized EEdge create() {
		// Post-increment: the edge gets the current count, e.g. 0 after a reset, and the next edge
		// gets 1.
		return new EEdge(_linkCount++);
	}
}
