/*
 * Keeps an instance-tree element only when GlobalOrProgramRootedPredicate, built on the AST
 * controller of the element's node, accepts the element's link. Elements without a link, AAspect
 * nodes and non-tree elements are always kept. The JFace overload forwards to the IPITFilter
 * overload.
 */
package com.dravera.pas.iec1131.aparameters.dialog.filter;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.aparameters.predicates.GlobalOrProgramRootedPredicate;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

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
            // The controller is fetched before the guard below, so every tree element needs a
            // non-null AST node.
            AstController astController = (AstController) astNode.getAstControllerFor();
            Link elementLink = iec1131InstanceTreeNode.getLink();

            // A null link or an AAspect node skips the predicate, and the element is kept.
            if (elementLink != null && !(astNode instanceof AAspect)) {
                return new GlobalOrProgramRootedPredicate(astController).test(elementLink);
            }
        }
        return true;
    }
}
