/*
 * Keeps only instance tree nodes whose link is rooted in a global or program declaration, as
 * decided by a GlobalOrProgramRootedPredicate built on the node's AST controller. Aspect nodes,
 * nodes without a link, and elements that are not IEC1131InstanceTreeNode are all kept.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.filter;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.predicates.GlobalOrProgramRootedPredicate;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * skip non program and global variables.
 */
public class NonProgramOrGlobalFilter extends ViewerFilter implements IPITFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return select(parentElement, element);
	}

	@Override
	public boolean select(Object parentElement, Object element) {
		if (element instanceof IEC1131InstanceTreeNode) {
			IEC1131InstanceTreeNode iec1131InstanceTreeNode = (IEC1131InstanceTreeNode) element;
			ITNode nodeIT = (ITNode) iec1131InstanceTreeNode.getNode();
			TextNode astNode = (TextNode) nodeIT.getASTNode();
			// The controller is looked up before the link is checked, even for nodes that end up
			// kept without a test.
			AstController astController = (AstController) astNode.getAstControllerFor();
			Link elementLink = iec1131InstanceTreeNode.getLink();

			if (elementLink != null) {
				// aspect nodes are always kept
				if (!((Object) astNode instanceof AAspect)) {
					// A new predicate is built for each element, and its result is returned
					// directly; this is the only place where the filter can hide a node.
					return new GlobalOrProgramRootedPredicate(astController).test(elementLink);
				}
			}
		}
		return true;
	}
}
