package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131CallsTreeNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Optional;
import java.util.Stack;

/**
 * Model For the call tree visitor. Keeps a track of the parent & child and creates the corresponding
 * TreeInputs for the model tree viewer
 * 
 */
public class CallTreeGuiModelCreator extends CallTreeVisitor
{
  private IEC1131CallsTreeNode _rootNode;

  private Stack<IEC1131CallsTreeNode> _currentParent = new Stack<IEC1131CallsTreeNode>();

  /**
   * Associates POU name to POU model object. This helps in sharing the model object for optimization in case
   * ICallTreeNode has same astNode referenced in different hierarchy levels
   */
  private HashMap<String, POU> _idToPOUMap = new HashMap<>();

  /**
   * The constructor - takes the root node of the tree as a parameter . This will be used as the root of the
   * model tree.
   * 
   * @param ctNode root node of the call tree
   */
  public CallTreeGuiModelCreator(ICallTreeNode ctNode)
  {
    // A root with no AST or an aspect root gets a node without a POU. This keeps createModelNode
    // from returning null for the root.
    if (ctNode.getASTNode() == null || ctNode.getASTNode() instanceof AAspect)
      _rootNode = new IEC1131CallsTreeNode(ctNode);
    else
      _rootNode = createModelNode(ctNode);
    _currentParent.push(_rootNode);
  }

  /**
   * Creates model node for call tree node. The POU is looked up once per name and shared between model
   * nodes.
   * 
   * @param ctNode call tree node
   * @return model tree node
   */
  private IEC1131CallsTreeNode createModelNode(ICallTreeNode ctNode)
  {
    IEC1131CallsTreeNode modelNode = null;
    Node node = ctNode.getASTNode();
    if (node != null)
    {
      // Lower-casing makes the cache match names case-insensitively. The first POU found for a
      // name is reused even when IDs differ.
      String name = ctNode.getNodeName().toLowerCase();
      if (!_idToPOUMap.containsKey(name))
      {
        POU pou = null;
        if (node instanceof TextNode)
        {
          // the ID is relevant for supporting compile logic where there exists multiple projects having same
          // name. For all other cases the current solution should work fine.
          String pouIdOfInterest = ctNode.getID();
          Optional<IPasProject> pasProjectOpt = Utilities.getIPasProjectForTextNode(node);
          if (pasProjectOpt.isPresent())
          {
            IPasProject pasProject = pasProjectOpt.get();
            pou = ProjectNavigation.getPOUByID(pasProject.getModel(), pouIdOfInterest);
          }
        }
        // fallback: look up by name
        if (pou == null)
        {
          // A null result from the lookup is cached too, so a name that cannot be resolved is
          // looked up only once.
          pou = ProjectNavigation.getPOUOrTypeFromName(name);
        }
        _idToPOUMap.put(name, pou);
      }
      modelNode = new IEC1131CallsTreeNode(ctNode, _idToPOUMap.get(name));
    }
    return modelNode;
  }

  public void inCallTreeNode(ICallTreeNode callNode_p)
  {

    // The root is matched by AST identity. Its own in/out events neither add a child nor change
    // the stack, so the root stays at the bottom.
    if (callNode_p.getASTNode() != _rootNode.getASTNode())
    {
      IEC1131CallsTreeNode modelChild = createModelNode(callNode_p);
      _currentParent.peek().addChild(modelChild);
      _currentParent.push(modelChild);
    }
    // Else the root node

  }

  /**
   * Nothing special...
   */
  @Override
  public void caseCallTreeNode(ICallTreeNode callNode_p)
  {
    super.caseCallTreeNode(callNode_p);
  }

  /**
   * Pops out of the local Parent
   */
  public void outCallTreeNode(ICallTreeNode callNode_p)
  {
    // This must skip exactly the same nodes as inCallTreeNode, so that pushes and pops stay
    // balanced.
    if (callNode_p.getASTNode() != _rootNode.getASTNode()) _currentParent.pop();
  }

  public IEC1131CallsTreeNode getModelRoot()
  {
    return _rootNode;
  }
}
