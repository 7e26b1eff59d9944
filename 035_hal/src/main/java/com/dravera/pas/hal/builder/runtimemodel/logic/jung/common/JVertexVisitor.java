/*
 * Either callback can end the walk through the iterator's stop; the vertex then stays on the
 * iterator's stack.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * Called by {@link JDepthFirstIterator}: inVertex when a vertex is entered, outVertex once all the
 * vertices reached from it are done.
 */
public interface JVertexVisitor<V> {

	public void inVertex(V v);

	public void outVertex(V v);
}
