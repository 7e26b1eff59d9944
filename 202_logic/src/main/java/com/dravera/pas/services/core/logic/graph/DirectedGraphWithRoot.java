/*
 * Adds a root vertex to the JUNG ordered directed multigraph that namespace graphs are built in.
 * The ordering and parallel edges come from the superclass; this class only stores and returns the
 * root.
 */
package com.dravera.pas.services.core.logic.graph;

import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;

import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;

/**
 * The namespace graph: a directed graph that keeps its vertices and the successors of each vertex
 * in the order they were added, so that walks over the same project always give the same order,
 * and that remembers its root vertex.
 *
 * @param <V> the vertex type
 * @param <E> the edge type
 */
public class DirectedGraphWithRoot<V, E> extends DirectedOrderedSparseMultigraph<V, E> implements GraphWithRoot<V, E> {

	/**
	 * This is needed because the JUNG graph superclass is Serializable.
	 */
	private static final long serialVersionUID = -3407390125520722313L;

	/**
	 * This is null until setRootVertex is called. The setter does not add the vertex to the graph,
	 * so the caller adds it first, as generateNamespaceGraph does.
	 */
	private V _rootVertex;

	@Override
	public V getRootVertex() {
		return _rootVertex;
	}

	@Override
	public void setRootVertex(V root) {
		_rootVertex = root;
	}
}
