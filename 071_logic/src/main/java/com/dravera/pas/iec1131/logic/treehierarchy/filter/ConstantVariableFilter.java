/*
 * Hides instance tree nodes whose AST node is a PVariable declared constant. The viewer overload
 * delegates to the plain select, so one rule serves both the JFace viewer and IPITFilter callers.
 * Elements that are not IEC1131InstanceTreeNode, and AST nodes that are not PVariable, are kept.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.filter;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * filters out the PVariables whose declaration is constant.
 */
public class ConstantVariableFilter extends ViewerFilter implements IPITFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		return select(parentElement, element);
	}

	public boolean select(Object parentElement, Object element) {

		if (element instanceof IEC1131InstanceTreeNode) {
			ITNode nodeIT = (ITNode) ((IEC1131InstanceTreeNode) element).getNode();
			TextNode astNode = (TextNode) nodeIT.getASTNode();

			if (astNode instanceof PVariable) {
				VarContextGetter vcg = new VarContextGetter();
				// The context visitor runs on the variable's parent rather than on the variable
				// itself, and a constant result hides the node.
				astNode.parent().apply(vcg);
				if (vcg.isConstantVariable()) {
					return false;
				}
			}
		}

		return true;
	}
}
