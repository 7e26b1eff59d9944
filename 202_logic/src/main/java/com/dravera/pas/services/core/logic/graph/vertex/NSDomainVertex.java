/*
 * Vertex that opens one domain of the namespace, holding its name and the NSDomain it opens, both
 * fixed at construction; it routes a visitor to the domain-vertex callbacks.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * The top vertex of one domain of the namespace, directly below the project vertex.
 */
public class NSDomainVertex extends ANSVertex {

	/**
	 * Final and set only in the constructor, so the domain of a vertex never changes; a null
	 * passed in stays null.
	 */
	private final NSDomain _domain;

	public NSDomainVertex(String name, NSDomain domain) {
		super(name);
		_domain = domain;
	}

	/**
	 * @return the domain this vertex opens
	 */
	public NSDomain getDomain() {
		return _domain;
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inDomainVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outDomainVertex(this);
	}
}
