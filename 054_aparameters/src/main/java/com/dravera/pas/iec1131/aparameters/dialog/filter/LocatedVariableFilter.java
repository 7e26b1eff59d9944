/*
 * Hides instance-tree elements whose AST node is a variable that
 * VarContextGetter.isLocatedVariable accepts; everything else stays visible. Here the visitor is
 * never applied to the parent: the check is handed the variable node directly. The JFace overload
 * forwards to the IPITFilter overload.
 */
package com.dravera.pas.iec1131.aparameters.dialog.filter;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class LocatedVariableFilter extends ViewerFilter implements IPITFilter{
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
                // Only the node passed in is given to the check; no apply call precedes it.
                if (vcg.isLocatedVariable(astNode)) {
                    return false;
                }
            }

        }
        // Elements that fail either test are kept.
        return true;
    }
}
