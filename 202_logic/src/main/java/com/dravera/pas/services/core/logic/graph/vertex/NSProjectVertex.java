/*
 * Root vertex of the namespace graph; it holds only the project name and routes a visitor to
 * inProjectVertex and outProjectVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * The root of a namespace graph: the project.
 */
public class NSProjectVertex extends ANSVertex {

	public NSProjectVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inProjectVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outProjectVertex(this);
	}
}
