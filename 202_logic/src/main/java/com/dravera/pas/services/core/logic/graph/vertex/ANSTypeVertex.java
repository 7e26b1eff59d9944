/*
 * Base of the type vertices; getTypeName returns the vertex name, so the two can never differ for
 * a type vertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

/**
 * Base of the type vertices; the name of the vertex is the name of the type.
 */
public abstract class ANSTypeVertex extends ANSVertex implements ITypeVertex {

	protected ANSTypeVertex(String name) {
		super(name);
	}

	@Override
	public String getTypeName() {
		return getName();
	}
}
