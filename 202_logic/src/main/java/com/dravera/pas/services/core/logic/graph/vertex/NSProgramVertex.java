/*
 * Program vertex that keeps an optional runtime name next to its engineering name, and routes a
 * visitor to the program callbacks.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * A program deployed to a task. Besides its engineering name it may carry the name the program
 * has in the runtime (RTP name).
 */
public class NSProgramVertex extends ANSVertex {

	/**
	 * Set only through setRTPName and null until then, whereas the engineering name is always
	 * given at construction.
	 */
	private String _rtpName;

	public NSProgramVertex(String name) {
		super(name);
	}

	/**
	 * @return the name of the program in the runtime, or null if none was set
	 */
	public String getRTPName() {
		return _rtpName;
	}

	public void setRTPName(String rtpName) {
		_rtpName = rtpName;
	}

	@Override
	public void applyIn(INSVertexVisitor visitor) {
		visitor.inProgramVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor visitor) {
		visitor.outProgramVertex(this);
	}
}
