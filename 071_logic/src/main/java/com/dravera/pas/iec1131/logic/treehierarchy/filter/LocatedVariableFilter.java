/*
 * Hides instance tree nodes whose AST node is a located PVariable. The viewer overload delegates
 * to the plain select, and every other element is kept.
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

/** Filters out located variables.
 */
public class LocatedVariableFilter extends ViewerFilter implements IPITFilter {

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
				// Unlike the sibling filters, no visitor is applied to the parent here; the
				// variable node is passed straight to isLocatedVariable on a fresh getter.
				if (vcg.isLocatedVariable(astNode)) {
					return false;
				}
			}
		}

		return true;
	}
}
