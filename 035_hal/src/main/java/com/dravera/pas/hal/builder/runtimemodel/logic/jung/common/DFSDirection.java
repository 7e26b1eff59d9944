/*
 * BACKWARDS makes the iterator ask the graph for predecessors; the other value gives successors.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * Direction of a {@link JDepthFirstIterator} walk: along the edges (successors) or against them
 * (predecessors).
 */
public enum DFSDirection {
	FORWARDS, BACKWARDS
}
