/*
 * Type vertex for blocks that carries an optional owner domain besides its name, and routes a
 * visitor to the block-type callbacks.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * The type of a block (function block, program type, Multi block); its interface variables hang
 * below it. A block of one domain may be used in another (an IEC 61131 function block in a Multi
 * program): the owner domain tells where the block type comes from.
 */
public class NSBlockTypeVertex extends ANSTypeVertex {

	/**
	 * Not final and not set by the constructor, so it stays null until setOwnerDomain is called;
	 * readers must handle null.
	 */
	private NSDomain _ownerDomain;

	public NSBlockTypeVertex(String name) {
		super(name);
	}

	/**
	 * @return the domain the block type was made in, or null if it was not set
	 */
	public NSDomain getOwnerDomain() {
		return _ownerDomain;
	}

	public void setOwnerDomain(NSDomain ownerDomain) {
		_ownerDomain = ownerDomain;
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inBlockTypeVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outBlockTypeVertex(this);
	}
}
