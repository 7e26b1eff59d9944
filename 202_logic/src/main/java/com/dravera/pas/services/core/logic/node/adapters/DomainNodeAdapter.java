/*
 * Marks domain nodes with the domain's name as node type and its enum name as domain type.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;

/**
 * Fills the node of a domain vertex: its kind is the name of the domain (e.g. "iec61131", "net").
 */
public class DomainNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "domain";

	public DomainNodeAdapter() {
		super(NODE_TYPE);
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		if (v instanceof NSDomainVertex) {
			NSDomainVertex domainVertex = (NSDomainVertex) v;
			// Overwrites the "domain" type that super.adapt set. Only a vertex that is not an
			// NSDomainVertex keeps "domain", and it gets no domain type.
			createNode.setNodeType(domainVertex.getName());
			createNode.setDomainType(domainVertex.getDomain().name());
		}
	}
}
