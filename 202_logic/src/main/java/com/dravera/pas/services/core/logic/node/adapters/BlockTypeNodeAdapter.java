/*
 * Marks block type nodes with type "blockType" and the vertex name, and picks their domain from
 * the vertex or from the graph writer.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.traversal.DumpNodeData;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;

/**
 * Fills the node of a block type vertex; a block type belongs to the domain it was made in (an
 * IEC 61131 function block used in Multi is IEC61131), else to the domain being walked.
 */
public class BlockTypeNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "blockType";

	private final DumpNodeData _dumpNodeData;

	/**
	 * @param dumpNodeData the writer of the visualisation graph the node belongs to
	 */
	public BlockTypeNodeAdapter(DumpNodeData dumpNodeData) {
		super(NODE_TYPE);
		_dumpNodeData = dumpNodeData;
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		// An owner domain on the vertex wins. A vertex of another class, or one without an owner,
		// falls back to the domain the writer is walking; for example, an owner of null while
		// walking IEC61131 gives IEC61131.
		NSDomain domain = v instanceof NSBlockTypeVertex ? ((NSBlockTypeVertex) v).getOwnerDomain() : null;
		if (domain == null) {
			domain = _dumpNodeData.getCurrentDomain();
		}
		// If neither domain is known, the node keeps no domain type.
		if (domain != null) {
			createNode.setDomainType(domain.name());
		}
	}
}
