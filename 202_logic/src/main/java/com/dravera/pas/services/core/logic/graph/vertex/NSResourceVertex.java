/*
 * Resource vertex carrying its name and its Fsst value, both fixed at construction, and routing a
 * visitor to the resource callbacks.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * A resource of a device: the failsafe (FS) or the standard (ST) part.
 */
public class NSResourceVertex extends ANSVertex {

	/**
	 * Final: it tells which of the device's resources this vertex is, and it never changes after
	 * construction.
	 */
	private final Fsst _fsst;

	public NSResourceVertex(String name, Fsst fsst) {
		super(name);
		_fsst = fsst;
	}

	/**
	 * @return whether the resource is the failsafe or the standard one
	 */
	public Fsst getFsst() {
		return _fsst;
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inResourceVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outResourceVertex(this);
	}
}
