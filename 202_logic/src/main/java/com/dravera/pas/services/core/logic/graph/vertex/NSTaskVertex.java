/*
 * Task vertex that holds only its name and routes a visitor to inTaskVertex and outTaskVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * A task of a resource.
 */
public class NSTaskVertex extends ANSVertex {

	public NSTaskVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inTaskVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outTaskVertex(this);
	}
}
