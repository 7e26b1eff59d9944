/*
 * A single shared instance hands out vertices numbered from a static counter, so numbers are
 * unique only between resets.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

import org.eclipse.emf.ecore.EObject;

/**
 * Creates the numbered vertices of the graphs built over model elements; the count runs on until
 * it is reset.
 */
public class EVertexFactory {

	private static final EVertexFactory INSTANCE = new EVertexFactory();
	private static int _nodeCount = 0;

	private EVertexFactory() {
	}

	public static EVertexFactory getInstance() {
		return INSTANCE;
	}

	public static synchronized void resetNodeCount() {
		_nodeCount = 0;
	}

	public synchronized EVertex create(EObject eObject) {
		// Post-increment: the first vertex after a reset gets 0, the next gets 1.
		return new EVertex(eObject, _nodeCount++);
	}
}
