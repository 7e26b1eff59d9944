/*
 * Pushes each visited node onto a stack, pops it on exit, and stops the visit at the first node
 * that matches the target's name and AST node.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.Collection;
import java.util.Stack;

/**
 * Builds the path of an IT from the root to a specific node.
 *
 */
public class ITPathToNodeBuilder
  extends ITVisitor
{
  private Stack<IITNode> _itPath = new Stack<IITNode>();
  private IITNode _targetITNode;
  
  public ITPathToNodeBuilder(IITNode targetNode) {
      super();
      _targetITNode = targetNode;
  }

  @Override
  public void outInstTreeNode(IITNode node) {
      _itPath.pop();
  }

  @Override
  public void caseInstTreeNode(IITNode node) {
    _itPath.push(node);
    // Both name and AST node must be equal, so another node with the same name and AST node also
    // counts as the target.
    if ( node.getNodeName().equals(_targetITNode.getNodeName()) && 
         node.getASTNode().equals(_targetITNode.getASTNode()) ) {
      // Descent stops here, so the matched node is the last one pushed onto the path.
      _stopVisiting = true;
    } else {
      super.caseInstTreeNode(node);
    }
  }

  public Collection<IITNode> getITPath() {
      return _itPath;
  }
}
