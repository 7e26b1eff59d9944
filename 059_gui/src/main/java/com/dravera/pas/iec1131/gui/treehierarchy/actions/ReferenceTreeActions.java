package com.dravera.pas.iec1131.gui.treehierarchy.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIITFolderNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeArrayNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * <h1>IEC 1131 Instance Tree Actions</h1> A descendant of the platform-level InstanceTreeActionsAdapter. Implements methods common to the instance tree views of IEC1131 programs.
 * 
 * @see InstanceTreeActionsAdapter
 */
public class ReferenceTreeActions extends InstanceTreeActionsAdapter
{

  /**
   * Opens the editor of the POU that contains the AST node of the given tree node and selects that AST node. Shows an
   * error box if the AST node is stale.
   */
  private void openForPOU(IPlatformInstanceTreeNode node)
  {
    // Resolves the AST node from either a call tree node or an IEC 1131 instance node; for any
    // other node it stays null, and the stale check decides what happens next.
    String message;
    boolean isCalltree = node.getNode() instanceof ICallTreeNode;
    TextNode textNode = null;

    if (isCalltree)
    {
      textNode = (TextNode) ((ICallTreeNode) node.getNode()).getASTNode();
    }
    else if (node instanceof IEC1131InstanceTreeNode)
    {
      textNode = ((IEC1131InstanceTreeNode) node).getAstNodeFor(true);
    }

    // A stale node no longer belongs to the current parse, so jumping to it would select wrong
    // text; the error message names the node and differs between call tree and instance tree.
    if (Utilities.isNodeStale(textNode))
    {

      if (isCalltree)
        message = NLS.bind(ResourceMessages.MSG_CallTree_CantGoToInvalidVariable,
                           node.getName());
      else
        message = NLS.bind(ResourceMessages.MSG_InstanceTree_CantGoToInvalidVariable,
                           node.getName());

      GUIUtilities.showErrorBox(ResourceMessages.COMMON_ERROR_LABEL, message);

    }
    else
    {
      if (textNode != null)
      {
        Optional<IPasProject> project = Utilities.getIPasProjectForTextNode(textNode);

        // A node outside any PAS project cannot be mapped to a POU, so the jump is silently
        // dropped.
        if (!project.isPresent())
        {
          return;
        }
        POU pou =  ProjectNavigation.getPOUfromNode(((IPasProject) Utilities.getIPasProjectForTextNode(textNode)
                .get()).getModel(), textNode);
        if (pou != null)
        {
          openForPOU(pou, textNode, node);
        }
      }
    }
  }

  /**
   * This method maps the selected node to the corresponding editor and also selects the text in the text editor that this node implies.
   */
  @Override
  public boolean goTo(IPlatformInstanceTreeNode node)
  {

    if (node != null)
    {
      if (node instanceof IEC1131InstanceTreeNode)
      {
        // this InstanceTreeNode is an IEC 1131 one
        // get the associated AST node
        TextNode textNode = ((IEC1131InstanceTreeNode) node).getAstNodeFor(true);

        // Global declarations have no split POU editor section, so they take the simpler
        // open-and-select path.
        if (Utilities.getContainingElem(textNode) instanceof AGlobalDeclarationsElem)
        {
          // This path returns false even when an editor was opened; only the POU path reports
          // success.
          openForGlobal(node, textNode);
        }
        else
        {
          openForPOU(node);
          return true;
        }
      }
      else
      {
        if (node.getNode() instanceof ICallTreeNode)
        {
          openForPOU(node);
          return true;
        }
      }
    }

    return false;

  }

  /**
   * Opens the editor of the POU that contains the given global declaration and selects it. Shows an error box if there
   * is no AST node.
   * 
   * @param node the instance tree node
   * @param textNode the AST node of the global declaration
   */
  private void openForGlobal(IPlatformInstanceTreeNode node, TextNode textNode)
  {
    // A null AST node means the variable cannot be located, so an error box is shown instead.
    if (textNode == null)
    {
      String message;
      message = NLS.bind(ResourceMessages.MSG_InstanceTree_CantGoToInvalidVariable,
                         node.getName());
      GUIUtilities.showErrorBox(ResourceMessages.COMMON_ERROR_LABEL, message);
    }
    else
    {
      // As in openForPOU, a node outside any PAS project cannot be mapped to a POU, so the jump is
      // silently dropped.
      Optional<IPasProject> project = Utilities.getIPasProjectForTextNode(textNode);
      if (!project.isPresent())
      {
        return;
      }
      POU pou =  ProjectNavigation.getPOUfromNode(((IPasProject) Utilities.getIPasProjectForTextNode(textNode)
              .get()).getModel(), textNode);

      if (pou != null)
      {
        EditorController.openEditor(pou);
        EditorController.selectNodeInActiveEditor(textNode);
      }
    }
  }

  /**
   * Helper method that opens and highlights editors for a POU
   * 
   * @param pou POU
   * @param textNode TextNode
   * @param node IPlatformInstanceTreeNode - not needed
   */
  private void openForPOU(POU pou, TextNode textNode, IPlatformInstanceTreeNode node)
  {

    // Selection happens only when the editor opened; the active editor is then taken to be that
    // POU's editor.
    if (EditorHelper.openEditor(pou))
    {
      // extract the containing section of the AST node
      TextNode section = Utilities.reverseUpToPSection(textNode);

      // get the editor actively selected at the moment
      IEditorPart editorPart = PlatformUI.getWorkbench()
              .getActiveWorkbenchWindow()
              .getActivePage()
              .getActiveEditor();

      // collect multiple editors which can be a split editor or an
      // editor
      EditorCollection editorCollector = (EditorCollection) editorPart.getAdapter(EditorCollection.class);

      // the list of editors
      List<IEditorPart> editors = editorCollector.getEditorParts();

      // if the containing section exists
      if (section != null)
      {
        // The boolean selects the declaration pane rather than the body pane of the split editor
        // for variable and type sections.
        boolean isVarSection = (section instanceof AVarSection)
                || (section instanceof AFunctionVarSection)
                || (section instanceof ATypeSection);

        // highlight the text of the AST node
        // on the appropriate editor
        EditorController.selectNodeInActiveSplitEditor(editors,
                                                       textNode,
                                                       isVarSection);
      }
      else
      {
        // With no containing section the node is treated as a declaration.
        TextNode selectedNode = textNode;

        // highlight the text of the AST node
        // on the appropriate editor
        EditorController.selectNodeInActiveSplitEditor(editors, selectedNode, true);
      }
    }
  }

  /**
   * Collapse the nodes of an instance tree. Will either collapse all nodes or leave the specified node expanded and
   * collapse all others.
   * 
   * @see InstanceTreeActionsAdapter
   */
  @Override
  public void collapseNodes(TreeViewer viewer, IPlatformInstanceTreeNode root)
  {
    ISelection selection = viewer.getSelection();
    if (selection instanceof IStructuredSelection)
    {

      IStructuredSelection sel = (IStructuredSelection) selection;
      Object[] array = sel.toArray();
      // Only the first selected element is collapsed; any other selected nodes keep their state.
      if (array.length > 0)
        viewer.collapseToLevel(array[0], TreeViewer.ALL_LEVELS);
      else
        viewer.collapseAll();

    }
    else
    {
      viewer.collapseAll();
    }
  }

  
  public boolean canDragToAction(IPlatformInstanceTreeNode node)
  {
    if (node instanceof IEC1131InstanceTreeNode)
    {
      // Check if it is a watchable node and return the result
      return DebugLogicUtilities.isWatchableNode(node);
    }

    return false;
  }

  public boolean canDragNode(IPlatformInstanceTreeNode node)
  {
    return canDragToAction(node);
  }

  public boolean canGoTo(IPlatformInstanceTreeNode node)
  {
    IWorkbenchPage page = PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow()
            .getActivePage();
    ISelection selection = page.getSelection();

    // Go-to needs exactly one selected tree element; for selections that are not tree selections,
    // size is not checked.
    if ((selection instanceof TreeSelection) && (((IStructuredSelection) selection).size() != 1))
    {
      return false;
    }

    TextNode astNode = null;

    if (node instanceof IEC1131InstanceTreeNode)
    {
      astNode = ((IEC1131InstanceTreeNode) node).getAstNodeFor(true);

    }
    else if (node.getNode() instanceof ICallTreeNode)
    {
      astNode = (TextNode) ((ICallTreeNode) node.getNode()).getASTNode();
    }

    if ((astNode != null) && !Utilities.isNodeStale(astNode))
    {
      // Aspect nodes have no editor location to jump to.
      if (astNode instanceof AAspect)
        return false;
      else
        return true;
    }

    return false;
  }

  /**
   * This method is responsible for setting the initial expand state of the instance tree nodes.
   * 
   * For a project or a container the project and folder nodes are expanded. For a program POU or a text node the tree
   * is expanded to the nodes that relate to it.
   */
  @Override
  public void setInitialState(TreeViewer viewer,
                              IPlatformInstanceTreeNode root,
                              Object nodeToExpandTo)
  {

    if ((nodeToExpandTo instanceof PasProject) || (nodeToExpandTo instanceof IEC1131Container))
    {

      // get the control to get the tree item
      Tree tree = viewer.getTree();

      // get the topitems
      TreeItem[] treeItems = tree.getItems();

      // For a project or container only the project, application, POUs and derived-types folders
      // are expanded, never the instances within them.
      expandTreeItems(viewer, treeItems, root.getLabel());
    }
    else if (nodeToExpandTo instanceof ProgramImpl)
    {

      // get the POU node
      ProgramImpl programPOU = (ProgramImpl) nodeToExpandTo;
      
      // get to the top of the type chain
      TextNode textNode = AccessHalUtility.getInstance()
              .getTypeFromForProgramImpl(programPOU);

      expandToTextNode(viewer, root, textNode);
    }
    else if (nodeToExpandTo instanceof TextNode)
    {
      expandToTextNode(viewer, root, (TextNode) nodeToExpandTo);
    }

  }

  /**
   * Expand the instance tree so that the nodes that relate to the text node passed in is shown.
   * 
   * @param viewer The tree to expand
   * @param rootNode The root node for the expand operation. This is important in order to put boundry on the expand
   *        process.
   * @param textNode The TextNode that should be visible in the tree.
   */
  private void expandToTextNode(TreeViewer viewer,
                                IPlatformInstanceTreeNode rootNode,
                                TextNode textNode)
  {
    TextNode selectedNode = textNode;

    // If the selected node is a function var section node then
    // we want to drill from the function itself down.
    // Only for a function and not a function block -- for that we
    // drill-down from the FB var-node
    if (selectedNode instanceof AFunctionVarSection)
    {
      PElem func = Utilities.getContainingElem(selectedNode);

      if (func instanceof AFunctionElem)
      {
        selectedNode = func;
      }
    }

    // If the selected node is a program pou then stop at the first
    // occurence
    boolean stopAtFirstOccurrence = false;

    // A program has one occurrence, so the search can end at the first match.
    if (selectedNode instanceof AProgramPou)
    {
      stopAtFirstOccurrence = true;
    }

    // Find all nodes that relate to the selected node
    PITVisitorNodeFinderBasedAstNode pitVisitor = new PITVisitorNodeFinderBasedAstNode(selectedNode,
                                                                                       stopAtFirstOccurrence,
                                                                                       null);
    rootNode.apply(pitVisitor);
    HashSet<IPlatformInstanceTreeNode> foundNodes = pitVisitor.getFoundNodeList();

    // Reveal each found node so that the path to the node is
    // shown
    if (foundNodes != null)
    {
      Iterator<IPlatformInstanceTreeNode> iterator = foundNodes.iterator();

      while (iterator.hasNext())
      {
        IPlatformInstanceTreeNode iPlatformInstanceTreeNode = iterator.next();

        // The array node has more than one child but we don't want
        // to open the array node
        if (!(iPlatformInstanceTreeNode instanceof IEC1131InstanceTreeArrayNode))
        {
          // Level 0 reveals the node by expanding its ancestors without expanding the node itself.
          viewer.expandToLevel(iPlatformInstanceTreeNode, 0);
        }
      }
    }
  }

  private void expandTreeItems(TreeViewer viewer, TreeItem[] treeItems, String projectName)
  {

    String iecProgrammingFolderLabel = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.POUS_FOLDER;
    String ddtFolderLabel = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.DERIVED_TYPES_FOLDER_LABEL;
    String applicationFolderLabel = com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.PAS_CONSTANT_Application;

    for (int i = 0; i < treeItems.length; i++)
    {
      TreeItem treeItem = treeItems[i];
      IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) treeItem.getData();
      // Only folder nodes and the direct children of folder nodes are checked; other items and
      // their subtrees are not searched.
      if ((node != null)
              && ((node instanceof GUIITFolderNode) || (node.getParent() instanceof GUIITFolderNode)))
      {
        PlatformInstanceTreeNode folderNode = (PlatformInstanceTreeNode) node;
        String name = folderNode.getLabel();

        // This is the code to find out if the node to be expanded is
        // expandable or not in the tree
        if ((name.equals(projectName)
                || (name.equals(applicationFolderLabel))
                || (name.equals(iecProgrammingFolderLabel))
                || name.equals(ddtFolderLabel))
                && (treeItems != null && treeItems.length > 0))
        {
          // Expands one level and then recurses into the item's children so that nested matching
          // folders open too.
          viewer.expandToLevel(node, 1);
          expandTreeItems(viewer, treeItem.getItems(), projectName);

        }
      }
    }
  }

  @Override
  public List<PBaseObject> createWatchedVariable(Link link)
  {
    if (link.getDomain() == Link.Domain.IEC1131)
    {
      List<WatchedVariable> vwList =
              VariableWatchLogicControl.getInstance().createWatchedVariable(link, null);

      if (vwList != null)
      {
        ArrayList<PBaseObject> platformVWList = new ArrayList<PBaseObject>();
        platformVWList.addAll(vwList);
        return platformVWList;
      }
    }

    // Returns null both for non-IEC1131 links and when no watched variables were created.
    return null;
  }

  @Override
  public String getInstancePath(IPlatformInstanceTreeNode node)
  {
    if (node instanceof IEC1131InstanceTreeNode)
    {
      // The instance path is the string form of the node's link; non-IEC1131 nodes have none, so
      // null is returned.
      return ((IEC1131InstanceTreeNode) node).getLink().toString();
    }
    return null;
  }

}
