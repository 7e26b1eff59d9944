/*
 * Gives every in/out callback of the namespace vertex visitor an empty body, so a visitor that
 * cares about a few vertex kinds extends this class and overrides only those. A vertex's applyIn
 * calls the matching in method when a walk enters it, and its applyOut calls the matching out
 * method when the walk leaves it. Any kind left alone here is passed over silently. The two halves
 * of a pair are independent: overriding one never requires overriding the other.
 */
package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;

/**
 * A vertex visitor that does nothing; subclasses override the methods of the vertices they are
 * interested in.
 */
public class NSVertexAdapter implements INSVertexVisitor {

	/**
	 * The project vertex is the root of a namespace graph, so in a walk that starts at the root
	 * this is the first callback and outProjectVertex the last.
	 */
	@Override
	public void inProjectVertex(NSProjectVertex v) {
	}

	@Override
	public void outProjectVertex(NSProjectVertex v) {
	}

	@Override
	public void inDomainVertex(NSDomainVertex v) {
	}

	@Override
	public void outDomainVertex(NSDomainVertex v) {
	}

	@Override
	public void inDeviceVertex(NSDeviceVertex v) {
	}

	@Override
	public void outDeviceVertex(NSDeviceVertex v) {
	}

	@Override
	public void inResourceVertex(NSResourceVertex v) {
	}

	@Override
	public void outResourceVertex(NSResourceVertex v) {
	}

	@Override
	public void inGlobalRootVertex(NSGlobalRootVertex v) {
	}

	@Override
	public void outGlobalRootVertex(NSGlobalRootVertex v) {
	}

	@Override
	public void inTaskVertex(NSTaskVertex v) {
	}

	@Override
	public void outTaskVertex(NSTaskVertex v) {
	}

	@Override
	public void inProgramVertex(NSProgramVertex v) {
	}

	@Override
	public void outProgramVertex(NSProgramVertex v) {
	}

	@Override
	public void inVariableVertex(NSVariableVertex v) {
	}

	@Override
	public void outVariableVertex(NSVariableVertex v) {
	}

	@Override
	public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
	}

	@Override
	public void outSimpleTypeVertex(NSSimpleTypeVertex v) {
	}

	@Override
	public void inArrayTypeVertex(NSArrayTypeVertex v) {
	}

	@Override
	public void outArrayTypeVertex(NSArrayTypeVertex v) {
	}

	@Override
	public void inStructTypeVertex(NSStructTypeVertex v) {
	}

	@Override
	public void outStructTypeVertex(NSStructTypeVertex v) {
	}

	/**
	 * A block type vertex may come from another domain than the one being walked; check its
	 * getOwnerDomain when that matters.
	 */
	@Override
	public void inBlockTypeVertex(NSBlockTypeVertex v) {
	}

	@Override
	public void outBlockTypeVertex(NSBlockTypeVertex v) {
	}

	@Override
	public void inConstantVertex(NSConstantVertex v) {
	}

	@Override
	public void outConstantVertex(NSConstantVertex v) {
	}
}
