/*
 * Supplies the instance tree view's children on demand. getChildren asks PITUtils to lazy-load a
 * node's children before returning them. hasChildren answers without loading anything by looking
 * at the wrapped IT node, so a node can show as expandable before its children exist.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.util.List;

public class LazyLoadArrayTreeViewContentProvider extends TreeViewContentProvider {

	@Override
	public Object[] getChildren(Object node) {
		List<IPlatformInstanceTreeNode> children = null;
		if (node instanceof PlatformInstanceTreeNode) {
			PlatformInstanceTreeNode pitNode = (PlatformInstanceTreeNode) node;
			// Loading happens before the read, so even the first expansion sees a filled list.
			PITUtils.lazyLoadChildren(pitNode);

			children = pitNode.getChildren();
		}

		return (children == null) ? null : children.toArray();
	}

	@Override
	public boolean hasChildren(Object node) {
		boolean hasChildren = false;
		if (node instanceof PlatformInstanceTreeNode) {
			List<IPlatformInstanceTreeNode> children = ((PlatformInstanceTreeNode) node)
					.getChildren();
			if (children == null || children.isEmpty()) {
				// An array group whose lower range is 10000 is reported as having no children.
				if (node instanceof IEC1131ArrayGroupTreeNode) {
					int groupLowerRange = ((IEC1131ArrayGroupTreeNode) node).getLowerRange();
					if (groupLowerRange == 10000) {
						return false;
					}
				}

				// With no loaded children, the wrapped IT node's children decide, so nodes that
				// are not yet loaded still show as expandable.
				Object innerNode = (((PlatformInstanceTreeNode) node).getNode());
				if (innerNode instanceof IITNode) {
					List<IITNode> innerNodeChildren = ((IITNode) innerNode).getChildren();

					hasChildren = (innerNodeChildren == null || innerNodeChildren.isEmpty()) ? false
							: true;
				}

			} else {
				hasChildren = true;
			}
		}
		return hasChildren;
	}
}
