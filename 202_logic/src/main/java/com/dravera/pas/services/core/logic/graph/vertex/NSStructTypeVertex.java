/*
 * Type vertex for a structured type, whose name is its type name; it routes a visitor to
 * inStructTypeVertex and outStructTypeVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * A structured data type; its members hang below it as variable vertices.
 */
public class NSStructTypeVertex extends ANSTypeVertex {

	public NSStructTypeVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inStructTypeVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outStructTypeVertex(this);
	}
}
