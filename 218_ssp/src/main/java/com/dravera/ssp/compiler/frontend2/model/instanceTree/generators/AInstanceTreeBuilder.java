/*
 * Builds an instance tree from an AST. Subclasses supply addNodes, which turns the AST's top-level
 * nodes into tree nodes, and createNode, which builds the subtree for one POU.
 * generateInstanceTree first collects channel-A-only POU names and then lets addNodes build the
 * tree. It next replaces childless pseudo POU placeholders with the program nodes they name, then
 * runs four tree walks in a fixed order: add function instances, assign instance names, compute
 * indexes, assign protection. nodeMap links these steps: it holds task nodes under "__task" plus
 * the task name and program configuration placeholders under "pseudo_" plus the configuration
 * name, and it is searched by plain POU name for existing POU nodes.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.DateTimeLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ProgramConfigSymbol;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeWalker;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.AddFunctionInstanceAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.IndexCalcAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.InstanceNameAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.ReadWriteProtectionAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.TreePrinterAction;
import com.dravera.ssp.compiler.frontend2.parser.FunctionData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Stack;

/**
 * Builds the instance tree from the nodes of the AST.<br>
 * <br>
 * The instance tree is not built directly in the AST. Instead it is built from
 * some nodes of the AST.
 * 
 * @see TreeNode
 */
public abstract class AInstanceTreeBuilder
{
  protected AstRoot astRoot = null;

  /**
   * Never assigned in this class, yet generateInstanceTree returns it and every tree walk starts
   * from it, so a subclass's addNodes or createNode must set it.
   */
  protected TreeNode<InstanceTreeData> rootNode = null;

  /**
   * Insertion-ordered, so resolvePseudoPous visits placeholders in the order they were registered.
   * That order decides which program configuration receives a program's own node and which ones
   * get clones.
   */
  protected LinkedHashMap<String, TreeNode<InstanceTreeData>> nodeMap
          = new LinkedHashMap<String, TreeNode<InstanceTreeData>>();

  /**
   * Handed to AddFunctionInstanceAction together with nodeMap; nothing in this class adds to it.
   */
  protected LinkedHashMap<String, LinkedHashSet<String>> pouReferences
          = new LinkedHashMap<String, LinkedHashSet<String>>();

  
  /**
   * Null until a subclass assigns it; collectUserFunctions adds to it, so it must be set before
   * that method runs.
   */
  protected LinkedHashSet<String> userDefinedFunctions = null;

  /**
   * Names of the POUs declared between the pragmas {channelAonly start} and {channelAonly end},
   * and of the functions called there; their instance nodes are marked channel A only.
   */
  protected final LinkedHashSet<String> channelAOnlyNames = new LinkedHashSet<String>();
  
  /**
   * POUs listed here get the DIAGNOSTIC_POU node type in addInstances, in place of the kind of
   * their declaration.
   */
  protected ArrayList<String> diagnosticPous = null;
  
  protected HashMap<String, EProtectionState> protectionStates = null;

  /**
   * addInstances reads the top entry to decide whether cloned POU instances are marked SEALED.
   * generateInstanceTree pushes false as the base value, so peek has a value once generation has
   * started.
   */
  protected final Stack<Boolean> sealedFlags = new Stack<Boolean>();

  
  public  TreeNode<InstanceTreeData> generateInstanceTree(
                            AstRoot astRoot, 
                            ArrayList<String> diagnosticPous,
                            HashMap<String, EProtectionState> protectionStates)
  {
    this.diagnosticPous  = diagnosticPous;
    this.protectionStates = protectionStates;
    this.sealedFlags.push(false);

    // A null AST yields a null tree; the arguments and the base sealed flag are already stored by
    // this point.
    if (astRoot == null)
      return null;
    this.astRoot = astRoot;

    TreeNode<InstanceTreeData> dummyRoot = new TreeNode<InstanceTreeData>();
    LinkedList<Node> resources = astRoot.getNodes();
    // Runs before addNodes so that channelAOnlyNames is filled while the tree is being built.
    collectChannelAOnlyNames(resources);
    addNodes(resources, dummyRoot);
    // Placeholders are resolved first so that the walks below run over the program subtrees that
    // replace them.
    resolvePseudoPous();
    addFunctionInstances();
    assignInstanceNames();
    calcIndexes();
    assignProtection();
    return this.rootNode;
  }

  protected void calcIndexes()
  {
    InstanceTreeWalker walker = new InstanceTreeWalker();
    walker.assignAction(new IndexCalcAction());
    walker.walkNode(this.rootNode);
  }

  protected void assignInstanceNames()
  {
    InstanceTreeWalker walker = new InstanceTreeWalker();
    walker.assignAction(new InstanceNameAction());
    walker.walkNode(this.rootNode);
  }

  protected void assignProtection()
  {
    InstanceTreeWalker walker = new InstanceTreeWalker();
    walker.assignAction(new ReadWriteProtectionAction());
    walker.walkNode(this.rootNode);
  }

  
  /**
   * Logs the finished tree at debug level; it is not part of the sequence in generateInstanceTree.
   */
  protected void printTree()
  {
    InstanceTreeWalker walker = new InstanceTreeWalker();
    walker.assignAction(new TreePrinterAction());
    walker.walkNode(this.rootNode);
  }

  protected void addFunctionInstances()
  {
    InstanceTreeWalker walker = new InstanceTreeWalker();
    AddFunctionInstanceAction action = new AddFunctionInstanceAction();
    action.setRefMaps(this.pouReferences, this.nodeMap);
    walker.assignAction(action);
    walker.walkNode(this.rootNode);
  }

  /**
   * Replaces pseudo pous without children with the corresponding pou nodes of
   * the instance tree.
   */
  private void resolvePseudoPous()
  {
    for (TreeNode<InstanceTreeData> node : this.nodeMap.values())
    {
      // Only childless PSEUDO_POU entries are resolved, i.e. the placeholders made by
      // addProgramConfig. Each one is looked up by its type name, which is the program name.
      if (node.getNodeData().getNodeType() == InstanceTreeNodeEnum.PSEUDO_POU && node.getNodes().isEmpty())
      {
        TreeNode<InstanceTreeData> referencedNode = this.nodeMap.get(node.getNodeData().getTypeName());
        if (referencedNode != null)
        {
          // A program type already taken by an earlier program configuration is cloned, so each
          // configuration gets its own node, as addInstances does for a second instance.
          if (referencedNode.getNodeData().getNodeType() == InstanceTreeNodeEnum.PSEUDO_POU)
          {
            try
            {
              referencedNode = referencedNode.clone();
            }
            catch (CloneNotSupportedException e)
            {
              throw new InternalCompilerException("Could not clone child node.");
            }
          }

          // A referenced node that has children is first attached under the placeholder; the
          // placeholder is then replaced by it, and it takes over the placeholder's instance name.
          if (referencedNode.getNodes().size() > 0)
          {
            node.addChild(referencedNode);
          }
          String pseudoInstanceName = node.getNodeData().getInstanceName();

          referencedNode.getNodeData().setInstanceName(pseudoInstanceName);
          // The taken node is retyped PSEUDO_POU while nodeMap still maps the program name to it,
          // which makes a later configuration of the same program clone it. E.g. with
          // configurations c1 and c2 of program P, c1 takes P's node and renames it c1. c2 then
          // finds that node typed PSEUDO_POU, clones it and renames the clone c2.
          referencedNode.getNodeData().setNodeType(InstanceTreeNodeEnum.PSEUDO_POU);
          node.replaceBy(referencedNode);
        }
        else
        {
          // A placeholder whose program name has no nodeMap entry stops compilation.
          throw new InternalCompilerException("Could not find child node.");
        }
      }
    }
  }

  protected void addResources(LinkedList<Node> astNodes, TreeNode<InstanceTreeData> parentTreeNode)
  {
    for (Node node : astNodes)
    {
      // Only RESOURCE_DECLARATION nodes are handled; every other top-level node is skipped here.
      if (node.getType() == NodeType.RESOURCE_DECLARATION)
      {
        // process this resource
        TreeNode<InstanceTreeData> singleResourceInst = new TreeNode<InstanceTreeData>();
        InstanceTreeData nodeInst = new InstanceTreeData();
        Symbol symbol = node.getSymbol(0);
        if (symbol != null)
        {
          nodeInst.setTypeName(symbol.getName());
          nodeInst.setNodeType(InstanceTreeNodeEnum.RESOURCE_DECLARATION);
          nodeInst.setCodeAccessID("ssp.platform.sw_domain::common.invalid");
          // For a resource R this gives "[#R__globalVariables#]".
          nodeInst.setDataAccessID("[#" + nodeInst.getTypeName() + "__globalVariables#]");

          singleResourceInst.setData(nodeInst);
          parentTreeNode.addChild(singleResourceInst);

          LinkedList<Node> singleResources = node.getNodes();
          for (Node singleResource : singleResources)
          {
            if (singleResource.getType() == NodeType.SINGLE_RESOURCE_DECLARATION)
            {

              // process this single resource
              LinkedList<Node> singleResourceConfigs = singleResource.getNodes();
              for (Node config : singleResourceConfigs)
              {
                // Configurations are taken in AST order. A task configuration must therefore come
                // before any program configuration that names it, or addProgramConfig finds no
                // task node and throws.
                switch (config.getType())
                {
                  case TASK_CONFIGURATION:
                    // addTask only registers the task in nodeMap. The first program configuration
                    // that uses the task hangs it under the resource, so a task without programs
                    // never appears in the tree.
                    addTask(config, singleResourceInst);
                    break;
                  case PROGRAM_CONFIGURATION:
                    addProgramConfig(config, singleResourceInst);
                    break;
                  default:
                    break;
                }
              }
            }
          }
        }
        else
        {
          throw new InternalCompilerException("Could not find symbol.");
        }
      }
    }
  }

  private void addProgramConfig(Node progConfigNode, TreeNode<InstanceTreeData> parentTreeNode)
  {
    TreeNode<InstanceTreeData> progConfigNodeInst = new TreeNode<InstanceTreeData>();
    // The first symbol must be a ProgramConfigSymbol; any other symbol type fails the cast.
    ProgramConfigSymbol progConfigSymbol = (ProgramConfigSymbol) progConfigNode.getSymbol(0);
    if (progConfigSymbol == null)
    {
      throw new InternalCompilerException("Could not find program config symbol.");
    }

    // The symbol carries the task the configuration runs in, the program type it instantiates and
    // the configuration's own name.
    String taskName = progConfigSymbol.getSymbol().getName();
    String programName = progConfigSymbol.getType().getSymbol().getName();
    String progConfigName = progConfigSymbol.getName();

    InstanceTreeData data = new InstanceTreeData();
    data.setTypeName(programName);
    data.setInstanceName(progConfigName);
    data.setNodeType(InstanceTreeNodeEnum.PSEUDO_POU);
    progConfigNodeInst.setData(data);

    TreeNode<InstanceTreeData> existingTaskNode = this.nodeMap.get("__task" + taskName);

    if (existingTaskNode == null)
      throw new InternalCompilerException("Error in retrieving the task node.");

    // An identity search over the resource's children, so a task shared by several program
    // configurations is attached to the resource only once.
    boolean nodeFound = false;
    for (TreeNode<InstanceTreeData> currNode : parentTreeNode.getNodes())
    {
      if (currNode == existingTaskNode)
      {
        nodeFound = true;
        break;
      }
    }

    if (!nodeFound)
      parentTreeNode.addChild(existingTaskNode);

    existingTaskNode.addChild(progConfigNodeInst);

    // Keyed by program configuration name, so several configurations of the same program type
    // each keep their entry.
    this.nodeMap.put("pseudo_" + progConfigName, progConfigNodeInst);

  }

  private void addTask(Node taskConfigNode, TreeNode<InstanceTreeData> parentTreeNode)
  {
    TreeNode<InstanceTreeData> taskConfigNodeInst = new TreeNode<InstanceTreeData>();
    InstanceTreeData taskConfData = new InstanceTreeData();
    Symbol symbol = taskConfigNode.getSymbol(0);

    if (symbol != null)
    {
      taskConfData.setTypeName(symbol.getName());
      taskConfData.setNodeType(InstanceTreeNodeEnum.TASK_NODE);
      taskConfData.setTaskInterval(getTaskInterval(taskConfigNode));
      taskConfData.setPriority(getTaskPriority(taskConfigNode));

      taskConfigNodeInst.setData(taskConfData);
      // Stored under the key that addProgramConfig looks up. A second task with the same name
      // replaces the first entry.
      this.nodeMap.put("__task" + taskConfData.getTypeName(), taskConfigNodeInst);
    }
    else
    {
      throw new InternalCompilerException("Could not find symbol.");
    }
  }

  /**
   * Get the priority for a task defined in a tasks initialisation node. The
   * first numeric literal found is used; if none is found the default value
   * (10) is returned.
   * 
   * @param taskConfigNode
   *          - The tasks configuration node consisting initialisation data
   *          including priority.
   * @return - the priority of the task.
   */
  private int getTaskPriority(Node taskConfigNode)
  {
    int default_ret = 10;

    for (Node child : taskConfigNode.getNodes())
    {
      if (child.getType() == NodeType.TASK_INITIALIZATION)
        for (Object object : child.getData())
          if (object instanceof BigDecimal)
            return ((BigDecimal) object).intValue(); // return the first
                                                     // numeric literal
    }

    // cannot find any integral value, return default
    return default_ret;
  }

  /**
   * Recursively get the interval object for a task from its taskNode,
   * following the first child of each node.
   * 
   * @param taskNode
   *          - the node of a task
   * @return - the Interval of the task
   */
  private DateTimeLiteral getTaskInterval(Node taskNode)
  {
    for (Node child : taskNode.getNodes())
    {
      // The first child's own data is checked before descending into it, so a literal at that
      // level wins over one further down.
      for (Object object : child.getData())
        if (object instanceof DateTimeLiteral)
          return (DateTimeLiteral) object;

      return getTaskInterval(child);
    }

    // unable to find type interval in taskNode and it's children recursively
    return null;
  }

  /**
   * Adds the names of the POUs whose declaring symbol was parsed as channel A only.
   */
  protected void collectChannelAOnlyNames(LinkedList<Node> astNodes)
  {
    // Only the nodes of this list are checked, not their children. Functions marked channel A only
    // at their call sites are added by collectUserFunctions.
    for (Node node : astNodes)
    {
      switch (node.getType())
      {
        case PROGRAM_DECLARATION:
        case FUNCTION_BLOCK_DECLARATION:
        case FUNCTION_DECLARATION:
          Symbol symbol = node.getSymbol(0);
          if (symbol != null && symbol.getChannel() == Symbol.Channel.A)
          {
            this.channelAOnlyNames.add(symbol.getName());
          }
          break;
        default:
          break;
      }
    }
  }

  protected void collectUserFunctions(Node node)
  {
    ListIterator<Node> children = node.getNodes().listIterator();

    while (children.hasNext())
    {
      Node child = children.next();
      // Recurses before checking the child, so calls nested inside a call's arguments are
      // collected before the call itself.
      collectUserFunctions(child);

      if (child.getType() == NodeType.FUNCTION_INVOCATION
              || child.getType() == NodeType.IL_SIMPLE_OPERATION
              || child.getType() == NodeType.IL_FORMAL_FUNCTION_CALL)
      {
        FunctionData fctData = new FunctionData();
        Object data = child.getData(0);
        // Requires the exact class FunctionData; the fresh instance serves only as that reference,
        // and a subclass or any other data type is ignored.
        if (data != null && fctData.getClass() == data.getClass())
        {
          fctData = (FunctionData) child.getData(0);
          if (fctData != null && fctData.isUserDefined())
          {
            this.userDefinedFunctions.add(fctData.getName());
          }
          if (fctData != null && fctData.isChannelAOnly())
          {
            // A name can go into both sets; duplicates are absorbed by the sets.
            this.channelAOnlyNames.add(fctData.getName());
          }
        }
      }
    }
  }


  protected void addInstances(
      TreeNode<InstanceTreeData> parentNode,
      LinkedList<Symbol> entries,
      String pouName)
  {

    // Does nothing when pouName is not a POU of the AST.
    Node pouNode = this.astRoot.getPou(pouName);
    if (pouNode != null)
    {
      for (Symbol symbol : entries)
      {
        TreeNode<InstanceTreeData> node = null;
        String instanceName = symbol.getName();
        // Finds a node only if one is already stored under the plain POU name, which this method
        // does not do itself. With no such node the subtree is built fresh; otherwise it is
        // cloned.
        TreeNode<InstanceTreeData> existingNode = this.nodeMap.get(pouName);
        if (existingNode == null)
        {
          NodeType pouType = pouNode.getType();
          InstanceTreeNodeEnum instType = null;

          // A listing in diagnosticPous takes precedence over the declaration kind; a declaration
          // of any other kind leaves instType null.
          if (this.diagnosticPous.contains(pouName))
            instType = InstanceTreeNodeEnum.DIAGNOSTIC_POU;
          else
            switch (pouType)
            {
              case FUNCTION_BLOCK_DECLARATION:
                instType = InstanceTreeNodeEnum.FUNCTION_BLOCK;
                break;
              case PROGRAM_DECLARATION:
                instType = InstanceTreeNodeEnum.PROGRAM;
                break;
              case FUNCTION_DECLARATION:
                instType = InstanceTreeNodeEnum.FUNCTION;
                break;
              default:
                break;
            }

          node = createNode(pouName, instType, pouNode.getNodes(), pouNode);

        }
        else
        {
          // node is already instantiated somewhere, clone the existing one.

          try
          {        
            node = existingNode.clone();
          }
          catch (CloneNotSupportedException e)
          {
            // On failure node stays null, and the check below throws.
            e.printStackTrace();
          }

          // Only clones are marked SEALED here; a freshly created node keeps whatever protection
          // state createNode gave it.
          if (this.sealedFlags.peek() && node != null)
          {
            node.getNodeData().setProtectionState(EProtectionState.SEALED);
          }
          
        
        }

        if (node != null)
        {
          // Each instance, new or cloned, takes the name of its declaring symbol, e.g. a variable
          // fb1 of type MyFb becomes the instance fb1.
          node.getNodeData().setInstanceName(instanceName);
          parentNode.addChild(node);
        }
        else
        {
          throw new InternalCompilerException("Could not find new InstanceNode.");
        }

      }
    }

  }

  /**
   * Builds the subtree for one POU instance from the POU's child nodes; fbNode is the POU
   * declaration node itself.
   */
  protected abstract  TreeNode<InstanceTreeData> createNode(String pouName, InstanceTreeNodeEnum instType,  LinkedList<Node> pouNodes, Node fbNode);
  
  /**
   * Turns the given AST nodes into children of currentTreeNode; generateInstanceTree calls it
   * once, with the top-level nodes and an empty node.
   */
  protected abstract void addNodes(LinkedList<Node> astNodes,  TreeNode<InstanceTreeData> currentTreeNode);

}
