/*
 * Vertex for an inner node of the namespace that is not a variable; it holds only its name and
 * routes a visitor to inConstantVertex and outConstantVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * An inner part of a namespace that is no variable, e.g. a group of network variables.
 */
public class NSConstantVertex extends ANSVertex {

	public NSConstantVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inConstantVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outConstantVertex(this);
	}
}
