/*
 * Type vertex for an elementary type, whose name is also its type name; it routes a visitor to the
 * simple-type callbacks.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * An elementary data type, e.g. "bool" or "udint".
 */
public class NSSimpleTypeVertex extends ANSTypeVertex {

	public NSSimpleTypeVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inSimpleTypeVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outSimpleTypeVertex(this);
	}
}
