/*
 * Stores the vertex name, fixed at construction, which toString also shows; subclasses supply only
 * the visitor dispatch.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

/**
 * Base of all vertices: holds the name. Vertices are equal only to themselves, so two vertices
 * with the same name at different places of the graph stay apart.
 */
public abstract class ANSVertex implements INSVertex {

	private final String _name;

	protected ANSVertex(String name) {
		_name = name;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public String toString() {
		// For example, a task vertex named "Main" prints as NSTaskVertex[Main], since getClass
		// gives the runtime subclass; a null name prints as NSTaskVertex[null].
		return getClass().getSimpleName() + "[" + _name + "]";
	}
}
