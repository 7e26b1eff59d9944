/*
 * Hides the IEC 61131-3 instance-tree nodes that are neither POUs nor POU instances by walking
 * each node's syntax tree with a visitor. Nodes without a syntax tree are always kept, as is any
 * element that is not a platform instance-tree node.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.debug.logic.variablewatch.InstanceTreeNodeVisitor;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter of the instance tree of the watch list's filter dialog: of the IEC 61131-3 nodes only
 * the POUs and POU instances are shown (the filter chooses POU instances, not variables); the
 * nodes above them (devices, resources, tasks) stay.
 */
public class InstanceTreeFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Every element that is not a platform instance-tree node passes the filter, so foreign
		// tree elements are never hidden.
		if (element instanceof PlatformInstanceTreeNode) {
			Object node = ((PlatformInstanceTreeNode) element).getNode();
			// A node without a syntax-tree node (a device, resource or task) falls through to true
			// and stays visible.
			if (node instanceof ITNode && ((ITNode) node).getASTNode() != null) {
				// A fresh visitor is made for each element, so the result of one node never
				// carries over to the next.
				InstanceTreeNodeVisitor visitor = new InstanceTreeNodeVisitor();
				((ITNode) node).getASTNode().apply(visitor);
				return visitor.isPOU() || visitor.isPOUInstance();
			}
		}
		return true;
	}
}
