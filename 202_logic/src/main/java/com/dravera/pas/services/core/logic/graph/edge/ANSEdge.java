/*
 * The base class for namespace graph edges, pairing a separator name with an EdgeType. Both are
 * fixed at construction.
 */
package com.dravera.pas.services.core.logic.graph.edge;

import com.dravera.pas.services.core.logic.graph.enums.EdgeType;

/**
 * An edge of the namespace graph. Its name is the separator written between the names of the two
 * vertices it joins, e.g. "." or ":". Every edge is a distinct object, so that one graph can hold
 * many edges with the same name.
 */
public abstract class ANSEdge {

	private final String _name;
	private final EdgeType _type;

	/**
	 * The constructor is protected, so edges exist only through subclasses such as NSEdge. equals
	 * is not overridden, which means two edges with the same name and type are still different
	 * edges to the graph.
	 */
	protected ANSEdge(String name, EdgeType type) {
		_name = name;
		_type = type;
	}

	/**
	 * @return the separator this edge stands for
	 */
	public String getName() {
		return _name;
	}

	/**
	 * @return whether the edge leads into the namespace or to the type of its source
	 */
	public EdgeType getType() {
		return _type;
	}

	@Override
	public String toString() {
		// Returning the bare separator means a printed graph labels each edge with the text
		// written between its two vertex names.
		return _name;
	}
}
