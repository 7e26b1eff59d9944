/*
 * Visits a platform instance tree and keeps, in visiting order, each IEC 1131 node that wraps an
 * instance tree node other than an array node, whose AST node is a located variable and whose
 * interface data type the project's model resolves. The result list is never cleared, so applying
 * the collector to a second tree appends to the first result.
 */
package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITLazyLoadBaseVisitor;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects the variables of an IEC 1131 instance tree that PASconnect can map: the located
 * variables (AT %I..., AT %Q...) whose data type the interface model knows, each once (not its
 * array elements).
 */
public class PasConnectVarCollector extends PITLazyLoadBaseVisitor {

	private final IPasProject _project;
	private final VarContextGetter _contextGetter = new VarContextGetter();
	private final Collection<IEC1131InstanceTreeNode> _vars = new ArrayList<IEC1131InstanceTreeNode>();

	/**
	 * @param project the project the instance tree belongs to
	 */
	public PasConnectVarCollector(IPasProject project) {
		_project = project;
	}

	@Override
	public void inPITreeNode(PlatformInstanceTreeNode node) {
		// Only IEC 1131 wrappers around an IITNode are looked at; those around an ITArrayNode are
		// passed over.
		if (node instanceof IEC1131InstanceTreeNode && node.getNode() instanceof IITNode && !(node.getNode() instanceof ITArrayNode)) {
			IEC1131InstanceTreeNode itNode = (IEC1131InstanceTreeNode) node;
			TextNode astNode = itNode.getAstNodeFor(false);
			// Both checks must hold: a located variable for which getIfaceDataType returns null is
			// left out.
			if (_contextGetter.isLocatedVariable(astNode)
					&& LogicUtils.getIfaceDataType(_project.getModel(), astNode, false) != null) {
				_vars.add(itNode);
			}
		}
	}

	/**
	 * @return the variables found, in the order of the tree
	 */
	public Collection<IEC1131InstanceTreeNode> getVars() {
		return _vars;
	}
}
