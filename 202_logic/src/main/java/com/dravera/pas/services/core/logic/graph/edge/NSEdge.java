/*
 * The concrete namespace edge, adding nothing to ANSEdge except a public constructor.
 */
package com.dravera.pas.services.core.logic.graph.edge;

import com.dravera.pas.services.core.logic.graph.enums.EdgeType;

/**
 * The edge {@link com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory} creates.
 */
public class NSEdge extends ANSEdge {

	public NSEdge(String name, EdgeType type) {
		super(name, type);
	}
}
