package com.dravera.pas.services.core.logic.interfaces;

import edu.uci.ics.jung.graph.DirectedGraph;

/**
 * A directed graph that knows the vertex its walks start from.
 *
 * @param <V> the vertex type
 * @param <E> the edge type
 */
public interface GraphWithRoot<V, E> extends DirectedGraph<V, E> {

	/**
	 * @return the root vertex, or null if none was set
	 */
	public V getRootVertex();

	/**
	 * @param root the vertex walks start from
	 */
	public void setRootVertex(V root);
}
