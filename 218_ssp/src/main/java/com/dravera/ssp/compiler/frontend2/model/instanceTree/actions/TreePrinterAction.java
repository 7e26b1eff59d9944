/*
 * Logs each function block, function, program, pseudo POU, resource and diagnostic node of an
 * instance tree as the tree walker visits it, indented by nesting depth. Every enter callback
 * raises the shared depth counter and then logs the node. Every leave callback lowers the counter
 * again, so depth equals the number of open nodes on the walker's current path. All callbacks
 * return CONTINUE_WALKING, so this action never cuts the walk short.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import org.apache.log4j.Logger;

/**
 * Logs the data of every visited instance {@link TreeNode} at debug level,
 * indented by the current nesting depth.
 */
public class TreePrinterAction extends ATreeNodeAction
{
  private final static Logger logger = Logger.getLogger(TreePrinterAction.class);

  /**
   * Counts nodes that have been entered but not yet left. It starts at 0, so the root is logged at
   * depth 1. It stays balanced only if the walker calls each leave callback after its matching
   * enter callback.
   */
  int depth = 0;

  /**
   * Constructor of {@link TreePrinterAction}.
   */
  public TreePrinterAction()
  {

  }

  @Override
  public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    // Depth is raised before logging, so each node is indented one step deeper than its parent.
    depth++;
    logNode(node);
    return walkerControl;
  }

  @Override
  public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    // Leave callbacks only restore the depth; nothing is logged on the way back up.
    depth--;
    return walkerControl;
  }

  @Override
  public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth++;
    logNode(node);
    return walkerControl;
  }

  @Override
  public EWalkerControl leaveFctAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth--;
    return walkerControl;
  }

  @Override
  public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth++;
    logNode(node);
    return walkerControl;
  }

  @Override
  public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth--;
    return walkerControl;
  }

  @Override
  public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth++;
    logNode(node);
    return walkerControl;
  }

  @Override
  public EWalkerControl leavePseudoPouAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth--;
    return walkerControl;
  }

  @Override
  public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth++;
    logNode(node);
    return walkerControl;
  }

  @Override
  public EWalkerControl leaveResourceAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth--;
    return walkerControl;
  }

  @Override
  public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth++;
    logNode(node);
    return walkerControl;
  }

  @Override
  public EWalkerControl leaveDiagAction(TreeNode<InstanceTreeData> node)
  {
    EWalkerControl walkerControl = EWalkerControl.CONTINUE_WALKING;
    depth--;
    return walkerControl;
  }

  private void logNode(TreeNode<InstanceTreeData> node)
  {
    // The message is built only when debug output is enabled, so the string work is skipped
    // otherwise.
    if (logger.isDebugEnabled())
    {
      StringBuilder text = new StringBuilder();
      text.append("\n");
      // Three spaces per level, e.g. depth 2 gives six spaces. Only the first line, the instance
      // name, is indented; the following lines start at column zero.
      for (int i = 0; i < depth; i++)
        text.append("   ");
      text.append("Instance Name: " + node.getNodeData().getInstanceName());
      text.append("\n");
      text.append("Type Name: " + node.getNodeData().getTypeName());
      text.append("\n");
      text.append("Data Access ID: " + node.getNodeData().getDataAccessID());
      text.append("\n");
      text.append("Instance Index: " + node.getNodeData().getInstanceIndex());

      text.append("\n");
      text.append("Parent Instance Index: " + node.getNodeData().getParentInstanceIndex());
      text.append("\n");
      text.append("Task Number: " + node.getNodeData().getTaskNumber());
      text.append("\n");
      text.append("Code Index: " + node.getNodeData().getCodeIndex());
      text.append("\n");
      text.append("Protection State: " + node.getNodeData().getProtectionState());
      text.append("\n");
      text.append("ChannelAOnly: " + node.getNodeData().isChannelAOnly());

      text.append("\n\r");
      logger.debug(text.toString());
    }
  }

}
