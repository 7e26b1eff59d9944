/*
 * Lets a drag start from the instance tree only when the node is an IEC 1131 instance tree node
 * that the exists predicate accepts; any other node type is refused before the predicate runs.
 */
package com.dravera.pas.iec1131.aparameters.dnd;

import com.dravera.pas.iec1131.aparameters.predicates.IEC1131ITNodeExistsPredicate;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public class APInstanceTreeActions extends InstanceTreeActionsAdapter {

	@Override
	public boolean canDragNode(IPlatformInstanceTreeNode node) {
		return (node instanceof IEC1131InstanceTreeNode)
				&& (new IEC1131ITNodeExistsPredicate().test((IEC1131InstanceTreeNode) node));
	}
}
