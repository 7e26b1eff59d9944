/*
 * A stateless singleton that builds namespace edges, by default of type NAMESPACE. It never
 * caches, so each call returns a new edge.
 */
package com.dravera.pas.services.core.logic.graph.factory;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.edge.NSEdge;
import com.dravera.pas.services.core.logic.graph.enums.EdgeType;

/**
 * Creates the edges of namespace graphs. Each call gives a new edge.
 */
public class NSEdgeFactory {

	private static final NSEdgeFactory INSTANCE = new NSEdgeFactory();

	private NSEdgeFactory() {
	}

	public static NSEdgeFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * @param name the separator the edge stands for, e.g. "."
	 * @return a new edge into the namespace of its source
	 */
	public ANSEdge create(String name) {
		// This defaults to NAMESPACE, so create(".") is the same as create(".",
		// EdgeType.NAMESPACE). Type edges have to ask for TYPE explicitly.
		return create(name, EdgeType.NAMESPACE);
	}

	/**
	 * @param name the separator the edge stands for, e.g. "."
	 * @param type the kind of the edge
	 * @return a new edge
	 */
	public ANSEdge create(String name, EdgeType type) {
		// A new object each time lets the multigraph hold many edges with the same separator, such
		// as every "." in a project.
		return new NSEdge(name, type);
	}
}
