/*
 * Vertex that groups the global variables of a resource; it holds only its name and routes a
 * visitor to inGlobalRootVertex and outGlobalRootVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * Holds the global variables of a resource.
 */
public class NSGlobalRootVertex extends ANSVertex {

	public NSGlobalRootVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inGlobalRootVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outGlobalRootVertex(this);
	}
}
