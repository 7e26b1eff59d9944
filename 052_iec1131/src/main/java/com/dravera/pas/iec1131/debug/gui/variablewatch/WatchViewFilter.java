/*
 * Filters the watch tree by criteria stored in preferences by FilterVariablesDialog. While
 * filtering is off, everything passes. Watch lists are always shown, and a variable is kept if it
 * or any nested child passes filterVariable. That method checks IO type and force support, and,
 * unless all POUs are selected, whether the variable belongs to a checked instance path. The
 * instance tree used for that check is built lazily and cached in itRoot. filter also collapses a
 * watch list whose children are all hidden while something is being watched.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.FilterVariablesDialog;
import com.dravera.pas.iec1131.debug.logic.variablewatch.InstanceTreeNodeVisitor;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchListImpl;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class WatchViewFilter extends ViewerFilter {

  /**
   * Defaults to false, so select passes every element until setFilteringOn(true) is called.
   */
  private boolean filteringOn = false;
  /**
   * Built once from the project of the first variable checked, and not rebuilt anywhere in this
   * class.
   */
  private IPlatformInstanceTreeNode itRoot = null;

  public void setFilteringOn(boolean on) {
    this.filteringOn = on;
  }

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {

    if (!this.filteringOn) {
      return true;
    }

    if (element instanceof WatchListImpl) {
      // watch lists themselves are always shown
      return true;
    }

    boolean result = false;
    if (element instanceof WatchedVariableImpl) {
      WatchedVariableImpl variable = (WatchedVariableImpl) element;
      if (this.itRoot == null) {
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable.getProject());
        VariableWatchInstanceTreeOrganiser organiser = new VariableWatchInstanceTreeOrganiser();
        this.itRoot = organiser.getInstanceTree(pasProject);
      }

      // The variable is checked together with all its nested children, so a parent stays visible
      // when any descendant matches.
      ArrayList<WatchedVariableImpl> allVariables = new ArrayList<>();
      allVariables.add(variable);
      allVariables.addAll(variable.getAllNestedChildren(variable.getClass()));

      // The checked paths are re-read from preferences on every call.
      HashSet<String> instancePaths = FilterVariablesDialog.getCheckedTreePathsFromPref();
      result = filterVariableWithChildren(allVariables, instancePaths);
    }

    return result;
  }

  /**
   * @return true if the variable or one of its children fits the filter conditions
   */
  private boolean filterVariableWithChildren(ArrayList<WatchedVariableImpl> allVariables, HashSet<String> instancePaths) {
    boolean canAdd = false;
    // With null paths nothing passes and the result is false.
    if (instancePaths != null) {
      for (WatchedVariableImpl wVar : allVariables) {
        ServicesSupported supported = wVar.getServicesSupported();
        canAdd = filterVariable(wVar, supported, instancePaths);

        if (canAdd) {
          // end search when a child is found that meets condition
          break;
        }
      }
    }
    return canAdd;
  }

  /**
   * The modes are checked in order: inputs only, outputs only, then all. If none is set, the
   * result is false. The input and output modes also require FORCE support; for example, an output
   * variable without FORCE is hidden even when its POU is checked.
   */
  private boolean filterVariable(WatchedVariableImpl variable, ServicesSupported supported, HashSet<String> instancePaths) {
    boolean result = false;

    boolean allVars = FilterVariablesDialog.isAllVarsCheckedFromPref();
    boolean inputsVarsOnly = FilterVariablesDialog.isInputsVarsOnlyCheckedFromPref();
    boolean outputsVarsOnly = FilterVariablesDialog.isOutputsVarsOnlyCheckedFromPref();
    boolean isAllPOUsAffected = FilterVariablesDialog.isAllPOUsAffectedSelectedFromPref();
    // When true, only variables from checked POU instances pass.
    boolean userDefined = !isAllPOUsAffected;

    if (inputsVarsOnly) {
      result = ((variable.getIoType() == IOType.INPUT) &&
          (!userDefined || isWantedPOUInstance(variable, isAllPOUsAffected, instancePaths)) &&
          (supported.equals(ServicesSupported.FORCE)));

    } else if (outputsVarsOnly) {
      result = ((variable.getIoType() == IOType.OUTPUT) &&
          (!userDefined || isWantedPOUInstance(variable, isAllPOUsAffected, instancePaths)) &&
          (supported.equals(ServicesSupported.FORCE)));

    } else if (allVars) {
      result = (!userDefined || isWantedPOUInstance(variable, isAllPOUsAffected, instancePaths));
    }
    return result;

  }

  /**
   * The tests run in order: exact link match against a checked path, then global variable, then a
   * lookup in the instance tree. A variable whose link is not found in the tree is kept.
   */
  private boolean isWantedPOUInstance(WatchedVariable variable, boolean isAllPOUsAffected, HashSet<String> instancePaths) {
    if (instancePaths == null || isAllPOUsAffected)
      return true;

    if (instancePaths.contains(variable.getLink().toString())) {
      return true;
    }

    if (LogicUtils.isLinkToGlobalVar(variable.getLink())) {
      // global variables are always shown
      return true;
    }

    PITVisitorNodeFinderBasedOnLink nodeFinderVisitor = new PITVisitorNodeFinderBasedOnLink(
        variable.getLink());
    this.itRoot.apply(nodeFinderVisitor);
    PlatformInstanceTreeNode foundNode = nodeFinderVisitor.getFoundNode();
    if (foundNode == null) {
      // node not found in the instance tree: keep the variable
      return true;

    } else {
      // The enclosing POU or POU instance node is found, and its link is compared against the
      // checked paths.
      foundNode = getParent(foundNode);

      if (instancePaths.contains(foundNode.getLink().toString())) {
        return true;
      }
      return false;
    }
  }

  /**
   * Walks up the instance tree to the enclosing POU or POU instance node.
   */
  private PlatformInstanceTreeNode getParent(PlatformInstanceTreeNode foundNode) {
    // Global variable instance nodes and other non-POU nodes step up to their parent. The walk
    // stops at a POU or POU instance, or when the node is not an ITNode or has no AST node, and
    // returns the last node reached.
    ITNode innerNode = (ITNode) foundNode.getNode();
    while (innerNode != null && innerNode.getASTNode() != null) {
      InstanceTreeNodeVisitor visitor = new InstanceTreeNodeVisitor();
      innerNode.getASTNode().apply(visitor);

      if (visitor.isGlobalVariableInstance()) {
        // go up in IT to find last parent if hit node is global variable
        foundNode = (PlatformInstanceTreeNode) foundNode.getParent();
        innerNode = (ITNode) foundNode.getNode();

      } else {
        if (visitor.isPOU() || visitor.isPOUInstance()) {
          break;
        } else {
          foundNode = (PlatformInstanceTreeNode) foundNode.getParent();
          if (foundNode.getNode() instanceof ITNode) {
            innerNode = (ITNode) foundNode.getNode();
          } else {
            innerNode = null;
          }
        }
      }
    }
    return foundNode;
  }

  @Override
  public Object[] filter(Viewer viewer, Object parent, Object[] elements) {

    // The superclass filter calls select for each element before the collapse check.
    Object[] out = super.filter(viewer, parent, elements);
    TreeViewer treeViewer = (TreeViewer) viewer;
    // The list is collapsed only while watching, when the viewer is not busy, and when the parent
    // is a watch list with no remaining children.
    if (WatchListFactory.getInstance().isWatchingSomething() && !treeViewer.isBusy()
        && (parent instanceof WatchListImpl) && (out.length == 0)) {
      // if parent is a watch list with no elements left that meet filter conditions,
      // then collapse node
      treeViewer.setExpandedState(parent, false);
    }
    return out;
  }

}
