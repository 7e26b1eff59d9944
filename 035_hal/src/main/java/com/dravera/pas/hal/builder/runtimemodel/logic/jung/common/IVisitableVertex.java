/*
 * JDepthFirstIterator reads this mark and resets it on every vertex of its graph when a walk
 * starts.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * A graph vertex that carries the visited mark of a {@link JDepthFirstIterator} walk.
 */
public interface IVisitableVertex {

	public boolean isVisited();

	public void setVisited(boolean visited);
}
