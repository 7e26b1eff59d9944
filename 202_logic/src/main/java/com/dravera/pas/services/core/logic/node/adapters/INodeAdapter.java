package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * Fills a node of the visualisation graph with what the vertex it was made from tells.
 */
public interface INodeAdapter {

	/**
	 * @param v the vertex of the namespace graph
	 * @param createNode the node made for it
	 */
	public void adapt(INSVertex v, INode createNode);
}
