/*
 * Holds the node type each concrete adapter passes in and writes it, with the vertex name, into
 * every node it adapts. Subclasses call super.adapt first and then add fields or overwrite them.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * Gives the node the kind of node the adapter is for and the name of the vertex.
 */
public abstract class AbstractNodeAdapter implements INodeAdapter {

	private final String _nodeType;

	/**
	 * @param nodeType the kind of node the adapter fills, e.g. "variable"
	 */
	protected AbstractNodeAdapter(String nodeType) {
		_nodeType = nodeType;
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		createNode.setNodeType(_nodeType);
		createNode.setName(v.getName());
	}
}
