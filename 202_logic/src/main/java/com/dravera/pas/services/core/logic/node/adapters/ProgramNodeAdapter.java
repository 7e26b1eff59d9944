/*
 * Marks program nodes with type "program", the vertex name and the domain the writer is walking;
 * it holds the writer only to read that domain.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.traversal.DumpNodeData;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * Fills the node of a program vertex; the program belongs to the domain being walked.
 */
public class ProgramNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "program";

	private final DumpNodeData _dumpNodeData;

	/**
	 * @param dumpNodeData the writer of the visualisation graph the node belongs to
	 */
	public ProgramNodeAdapter(DumpNodeData dumpNodeData) {
		super(NODE_TYPE);
		_dumpNodeData = dumpNodeData;
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		// Outside a domain (no current domain), the node simply gets no domain type.
		if (_dumpNodeData.getCurrentDomain() != null) {
			createNode.setDomainType(_dumpNodeData.getCurrentDomain().name());
		}
	}
}
