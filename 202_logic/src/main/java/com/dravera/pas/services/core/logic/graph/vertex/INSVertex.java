package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * A vertex of the namespace graph. Visitors reach the most specific kind of a vertex through
 * {@link #applyIn(INSVertexVisitor)} when a walk enters it and {@link #applyOut(INSVertexVisitor)}
 * when it leaves it.
 */
public interface INSVertex {

	/**
	 * @return the name the vertex adds to the namespace
	 */
	public String getName();

	/**
	 * Calls the "in" method of the visitor for the kind of this vertex.
	 */
	public void applyIn(INSVertexVisitor visitor);

	/**
	 * Calls the "out" method of the visitor for the kind of this vertex.
	 */
	public void applyOut(INSVertexVisitor visitor);
}
