/*
 * Builds call trees from the project's AST controller and re-finds the current AST nodes behind
 * call tree entries, all through one shared instance. requestTreeInfo(Project) runs the builder
 * over the whole controller and then removeUnwantedPOUs, which reduces the root's children to user
 * programs. The POU overloads build a tree rooted at the POU found by name. getRefreshedAstNode
 * either resolves a POU or function element through its Program, or rebuilds the parent POU's call
 * tree and finds the node among its direct children by position through compareAstNodes.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouGetterVisitor;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.calltree.CallTreeFromBuilder;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

public class CallTreeManager
{
  private static CallTreeManager _ctManager;

  private CallTreeManager()
  {
  }

  public static CallTreeManager getInstance()
  {
    // The instance is created on the first call; the class has no instance fields, so every caller
    // shares the same stateless object.
    if (_ctManager == null) _ctManager = new CallTreeManager();
    return _ctManager;
  }

  /**
   * Modifies the root to remove the non user nodes
   * 
   * @param root_p root of the unmodified tree
   * @param controller_p the AST controller for the nodes
   * @return the modified Tree
   */
  private ICallTreeNode removeUnwantedPOUs(ICallTreeNode root_p, AstController controller_p)
  {
    // A root with no children list is returned unchanged, since there is nothing to filter.
    if (root_p.getChildren() == null) return root_p;
    // This is the root's own child list, so the removeAll below edits the tree in place and the
    // same root object is returned.
    List<ICallTreeNode> programs = root_p.getChildren();
    List<ICallTreeNode> programsToRemove = new ArrayList<ICallTreeNode>();

    PouGetterVisitor visitor = new PouGetterVisitor(controller_p);
    controller_p.apply(visitor);
    List<AProgramPou> programList = visitor.getPrograms();
    List<String> programNames = new ArrayList<String>(programList.size());
    for (AProgramPou prog : visitor.getPrograms())
    {
      // Program POUs without a type name cannot be matched against call tree node names and are
      // skipped.
      if (prog.getTypeName() == null) continue;
      programNames.add(prog.getTypeName());
    }

    for (ICallTreeNode child : root_p.getChildren())
    {
      // A child with no children list or no AST node is always removed, whatever its name.
      if (child.getChildren() == null || child.getASTNode() == null)
      {
        programsToRemove.add(child);
      }
      else
      {
        boolean found = false;
        // Names are compared ignoring case. For example, a child named "Main" is kept when a
        // program type is named "MAIN", while a child whose name matches no program type is
        // removed.
        for (String programName : programNames)
        {
          if (programName.equalsIgnoreCase(child.getNodeName()))
          {
            found = true;
            break;
          }
        }
        if (!found) programsToRemove.add(child);
      }
    }
    programs.removeAll(programsToRemove);

    return root_p;
  }

  /**
   * Requests the call tree of the given project, reduced to the user programs.
   * 
   * @param project_p The project to be analysed
   */
  public ICallTreeNode requestTreeInfo(Project project_p)
  {
    AstController astCtrler = AstControllerFactory.getInstance().getAstController(project_p);
    IPasProject prj = PlatformLogicPlugin.getProjectManager().getPasProject(project_p);
    // Unlike the POU overload, this builder is also given the project name and is applied to the
    // whole controller rather than to a single POU.
    CallTreeFromBuilder ctbuilder = new CallTreeFromBuilder(astCtrler, prj.getName());
    astCtrler.apply(ctbuilder);
    ICallTreeNode ct = ctbuilder.getCallTree();
    if (ct != null)
    {
      ct = removeUnwantedPOUs(ct, astCtrler);
    }
    return ct;
  }

  public ICallTreeNode requestTreeInfo(POU rootpou_p)
  {
    return requestTreeInfo(rootpou_p, rootpou_p.getProject());
  }

  public ICallTreeNode requestTreeInfo(POU rootpou_p, Project project_p)
  {
    AstController astCtrler = AccessHalUtility.getInstance().getASTController(project_p);
    CallTreeFromBuilder ctbuilder = new CallTreeFromBuilder(astCtrler);
    NamedPouGetter npg = new NamedPouGetter(rootpou_p.getName());
    // The builder is applied only when a POU with the given name is found under the AST root.
    astCtrler.getAstRoot().apply(npg);
    if (npg.getNamedPou() != null)
    {
      npg.getNamedPou().apply(ctbuilder);
    }
    ICallTreeNode ct = ctbuilder.getCallTree();
    return ct;
  }

  /**
   * Gets the program of the call pou node
   * @param ctNode_p the selected call tree node
   * @return the program of the call tree node; null if not found
   */
  private Program getProgramFromCallPouNode(ICallTreeNode ctNode_p)
  {
    if (ctNode_p != null && ctNode_p.getASTNode() != null)
    {
      PouNameGetter nameGetter = new PouNameGetter();
      ctNode_p.getASTNode().apply(nameGetter);
      if (nameGetter.getName() != null)
      {
        return ProjectNavigation.getPOUByName(nameGetter.getName());
      }
    }
    return null;
  }

  public TextNode getRefreshedAstNode(IPlatformInstanceTreeNode node_p)
  {
    if (node_p.getNode() instanceof ICallTreeNode)
    {
      ICallTreeNode ctNode = (ICallTreeNode) node_p.getNode();
      // POU and function elements are resolved through their Program, and the AST element
      // currently held for that program is returned.
      if ((ctNode.getASTNode() instanceof APouElem) || (ctNode.getASTNode() instanceof AFunctionElem))
      {
        Program pou = getProgramFromCallPouNode(ctNode);
        if (pou != null)
        {
          PElem elem = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
          return elem;
        }
      }
      else
      {
        // Any other node needs an active project. Its parent node must hold an ICallTreeNode,
        // whose name selects the POU whose call tree is rebuilt.
        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        if (project != null)
        {
          IPlatformInstanceTreeNode parent = node_p.getParent();
          ICallTreeNode ctPou = (ICallTreeNode) parent.getNode();
          Program pou = ProjectNavigation.getPOUByName(ctPou.getNodeName());
          if (pou != null)
          {
            ICallTreeNode root = CallTreeManager.getInstance().requestTreeInfo(pou);
            if (root != null)
            {
              // Only the direct children of the rebuilt root are searched, so a match deeper in
              // the tree is never returned.
              if (root.getChildren() == null) return null;
              List<ICallTreeNode> directDecendents = root.getChildren();
              for (ICallTreeNode sibling : directDecendents)
              {
                TextNode sibAst = (TextNode) sibling.getASTNode();
                TextNode myNode = (TextNode) ctNode.getASTNode();
                if (compareAstNodes(sibAst, myNode)) { return sibAst; }
              }
            }
          }
        }
      }
    }
    return null;
  }

  private boolean compareAstNodes(TextNode a, TextNode b)
  {
    if (a.getClass() == b.getClass())
      if (a.getLine() == b.getLine())
        if (a.getLineEnd() == b.getLineEnd())
          if (a.getPos() == b.getPos())
            if (a.getPosEnd() == b.getPosEnd()) { return true; }
    return false;
  }
}
