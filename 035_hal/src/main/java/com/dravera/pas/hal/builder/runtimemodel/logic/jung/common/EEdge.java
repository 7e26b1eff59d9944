/*
 * Immutable numbered edge; equals is not overridden, so two edges with the same number are still
 * different edges in a graph.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * An edge of a JUNG graph of {@link EVertex}; edges are told apart by their number.
 */
public class EEdge {

	private final int _id;

	public EEdge(int id) {
		_id = id;
	}

	public int getId() {
		return _id;
	}

	@Override
	public String toString() {
		return "E" + _id;
	}
}
