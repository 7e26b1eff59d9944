/*
 * Maps each namespace vertex to a fresh node of the visualisation model, choosing the node class
 * from the vertex class. Callers get the single factory through init and then call createNode once
 * per vertex.
 */
package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.model.ArrayTypeNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.Node;
import com.dravera.pas.services.core.logic.graph.model.TypeNode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;

/**
 * Makes the node of the visualisation graph for a vertex of the namespace graph: a type node for
 * a type vertex, an array type node for an array type vertex, a plain node otherwise. The node is
 * named like the vertex; the node adapters fill in the rest.
 */
public class VisuGraphNodeFactory {

	/**
	 * Created lazily by init and null until the first call.
	 */
	private static VisuGraphNodeFactory instance;

	private VisuGraphNodeFactory() {
	}

	/**
	 * @return the factory
	 */
	public static synchronized VisuGraphNodeFactory init() {
		// init is synchronized, so concurrent first calls still create only one factory.
		if (instance == null) {
			instance = new VisuGraphNodeFactory();
		}
		return instance;
	}

	/**
	 * @param v a vertex of the namespace graph
	 * @return a new node for the vertex
	 */
	public INode createNode(INSVertex v) {
		INode node;
		// Tested before ITypeVertex: if an array type vertex also counts as a type vertex,
		// swapping the branches would give it a plain TypeNode.
		if (v instanceof NSArrayTypeVertex) {
			node = new ArrayTypeNode();
		} else if (v instanceof ITypeVertex) {
			node = new TypeNode();
		} else {
			node = new Node();
		}
		node.setName(v.getName());
		return node;
	}
}
