/*
 * Hides the instance tree entry of a function's return variable by checking the AST node behind
 * each IEC1131 instance tree node.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Hides the return variable of a function in the instance tree; every other element is shown.
 */
public class FunctionReturnVariableFilter extends ViewerFilter {

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    if (element instanceof IEC1131InstanceTreeNode) {
      Object nodeObj = ((IEC1131InstanceTreeNode) element).getNode();
      if (nodeObj instanceof IITNode) {
        Node astNode = ((IITNode) nodeObj).getASTNode();
        if (astNode != null && astNode.parent() instanceof AFunctionVarSection) {
          // Compared by identity: only the very node that the var section names as its return
          // variable is hidden, while its siblings pass, as do nodes without an AST node.
          return ((AFunctionVarSection) astNode.parent()).getReturnVariable() != astNode;
        }
      }
    }
    return true;
  }
}
