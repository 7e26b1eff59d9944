/*
 * Hides instance tree nodes whose AST node is an AREdgeVariable or an AFEdgeVariable. The viewer
 * overload delegates to the plain select, so both entry points apply the same test. Elements that
 * are not IEC1131InstanceTreeNode, and any other AST node type, are kept.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.filter;

import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * filters out the AREdgeVariable & AFEdgeVariable.
 */
public class EdgeVariableFilter extends ViewerFilter implements IPITFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		return select(parentElement, element);
	}

	@Override
	public boolean select(Object parentElement, Object element) {

		if (element instanceof IEC1131InstanceTreeNode) {
			ITNode nodeIT = (ITNode) ((IEC1131InstanceTreeNode) element).getNode();
			TextNode astNode = (TextNode) nodeIT.getASTNode();

			// A type check alone decides here, and no context visitor is run, unlike the
			// declaration-based filters.
			if (astNode instanceof AREdgeVariable || astNode instanceof AFEdgeVariable) {
				return false;
			}
		}
		return true;
	}
}
