/*
 * Hides instance tree nodes whose AST node is a PVariable declared in_out, as reported by a
 * context visitor run on the variable's parent. The viewer overload delegates to the plain select.
 * Elements that are not IEC1131InstanceTreeNode, and AST nodes that are not variables, are kept.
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
 * filter out the PVariable declared with in_out.
 */
public class InOutVariableFilter extends ViewerFilter implements IPITFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return select(parentElement, element);
	}

	@Override
	public boolean select(Object parentElement, Object element) {
		if (element instanceof IEC1131InstanceTreeNode) {
			ITNode nodeIT = (ITNode) ((IEC1131InstanceTreeNode) element).getNode();
			TextNode astNode = (TextNode) nodeIT.getASTNode();

			if (astNode instanceof PVariable) {
				VarContextGetter vcg = new VarContextGetter();
				astNode.parent().apply(vcg);
				// isInOutVariable takes no argument, so its answer comes from what the visitor
				// gathered while visiting the parent.
				if (vcg.isInOutVariable()) {
					return false;
				}
			}
		}
		return true;
	}
}
