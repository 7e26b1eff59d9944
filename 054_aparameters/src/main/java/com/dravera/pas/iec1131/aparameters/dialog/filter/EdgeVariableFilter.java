/*
 * Hides instance-tree elements whose AST node is an AREdgeVariable or AFEdgeVariable and keeps
 * everything else. Unlike the visitor-based filters, the node class alone decides, so no context
 * walk is needed. The JFace overload forwards to the IPITFilter one, so both callers share the
 * rule.
 */
package com.dravera.pas.iec1131.aparameters.dialog.filter;

import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class EdgeVariableFilter extends ViewerFilter implements IPITFilter{
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        return select(parentElement, element);
    }
    @Override
    public boolean select(Object parentElement, Object element) {
        if (element instanceof IEC1131InstanceTreeNode) {
            ITNode nodeIT = (ITNode) ((IEC1131InstanceTreeNode) element).getNode();

            TextNode astNode = (TextNode) nodeIT.getASTNode();
            // A null AST node fails both instanceof tests, so its element is kept.
            if (astNode instanceof AREdgeVariable || astNode instanceof AFEdgeVariable) {
                return false;
            }

        }
        return true;
    }

}
