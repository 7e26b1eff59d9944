/*
 * Opens the instance tree view for what the user acts on. That can be an AST node passed in
 * through the action attributes, the POU behind the active editor's input, or the POUs, containers
 * and projects in the current selection. Each entry point finds its target and builds an
 * InstanceTreeOrganiser to compute the tree root. It then sets a title on the shared
 * InstanceTreeController and opens the tree with the target as context. The workbench supplies the
 * state beforehand: selectionChanged stores the selection, setActiveEditor stores the editor and
 * setActionAttributes stores the attribute map. run() and run(IAction) read these, so those calls
 * must come first.
 */
package com.dravera.pas.iec1131.gui.treehierarchy.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.impl.POUContainerFolderImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.internal.EditorPluginAction;
import org.eclipse.ui.internal.ObjectPluginAction;
import org.eclipse.ui.internal.ViewPluginAction;

/**
 * 
 * Implements the "Open Instance Tree" action
 * 
 *
 */
public class OpenInstanceTreeAction extends Action implements IViewActionDelegate, IEditorAction, IEditorActionDelegate
{

  /**
   * Last selection received by selectionChanged. run(IAction) casts it to StructuredSelection for
   * object and view contributions.
   */
  private ISelection _selection;

  /**
   * Attribute map from setActionAttributes. run() reads its "NODE" entry, so the map must be set
   * before run() is called.
   */
  private Map<String, Object> _actionAttributes = null;

  /**
   * Editor from setActiveEditor. Only the editor-contribution branch of run(IAction) reads its
   * input.
   */
  IEditorPart _targetEditor;

  /**
   * Shared by all instances and created lazily by getLogger.
   */
  private static Logger logger = null;

  public static Logger getLogger()
  {
    // Created on the first call and reused on every later call.
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(OpenInstanceTreeAction.class);
    }

    return logger;
  }

  public OpenInstanceTreeAction()
  {
    // The menu label is looked up in the plugin bundle's resources under the key
    // "%SubMenu.OpenInstanceTree".
    super(Platform.getResourceString(Activator
            .getDefault().getBundle(), "%SubMenu.OpenInstanceTree"));
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
   */
  @Override
  public void init(IViewPart view)
  {

  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.Action#run()
   */
  @Override
  public void run()
  {
    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                  "Opening the instance tree is called from within an open POU Editor");
    // The AST node the editor action was invoked on. If the key is absent, tNode is null and
    // nothing opens.
    TextNode tNode = (TextNode) _actionAttributes.get("NODE");

    if (tNode != null)
    {
      InstanceTreeOrganiser organiser = new InstanceTreeOrganiser();
      IPlatformInstanceTreeNode root = organiser.getInstanceTree(tNode);
      // A null root means no tree could be built for the node, so the organiser reports the
      // problem instead of an empty tree being opened.
      if (root == null)
      {
        organiser.handleErrorConditions(tNode);
      }
      else
      {
        // The title pairs the all-instances-of-data-type label with the name of the element that
        // contains the node.
        InstanceTreeController.getInstance()
                .setTreeTitle(ResourceMessages.InstanceTree_AllInstancesOfDataType_LABEL,
                              Utilities.getContainingPElemName(tNode));
        InstanceTreeController.getInstance().openInstanceTree(root, organiser, tNode);
      }
    }
  }

  @SuppressWarnings("deprecation")
  public void run(IAction action)
  {
    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                  "Opening the Instance tree from navigator tree");
    // when invoked for POU's
    Object obj = null;

    // The runtime action type shows where the action was contributed. Object contributions come
    // from a navigator context menu, editor contributions from an open POU editor, and view
    // contributions from a view.
    if (action instanceof ObjectPluginAction)
    {

      StructuredSelection sSelection = (StructuredSelection) _selection;

      if (sSelection != null)
      {
        Object[] selections = sSelection.toArray();

        // Each selected item triggers its own open call, in selection order. A mixed selection can
        // therefore open the tree several times.
        for (int i = 0; i < selections.length; i++)
        {
          obj = selections[i];
          if (obj instanceof POU)
          {
            // Assumes every POU reaching this point is a ProgramImpl, because the object is cast
            // before the private overload runs.
            run((com.dravera.pas.iec1131.model.impl.ProgramImpl) obj);
          }
          else if ((obj instanceof POUContainer) || (obj instanceof TypeContainer))
          {
            // POU and type containers share one overload and are told apart there only by the
            // display name.
            run((IEC1131Container) obj, ResourceMessages.InstanceTree_AllInstancesInFolder_LABEL);
          }
          else if (obj instanceof PasProject)
          {
            run((PasProject) obj);
          }
        }
      }
    }
    else if (action instanceof EditorPluginAction) // when invoked from POUeditor
    {
      // the first input is the POU editor since the
      // IEC 1131 editor is always set first
      IEditorInput input = _targetEditor.getEditorInput();

      // A split editor bundles several inputs, while a plain POU editor has a single
      // POUEditorInput. Both branches end with the same POU lookup.
      if (input instanceof SplitEditorInput)
      {

        SplitEditorInput spInput = (SplitEditorInput) input;

        IEditorInput[] inputArray = spInput.getEditorInputs();

        // first editor is POUeditor given the name of the
        // POU
        POUEditorInput pouInput = (POUEditorInput) inputArray[0];

        // getPOU may return a non-POU or null. The instanceof check then skips the open.
        obj = pouInput.getPOU();

        if (obj instanceof POU)
        {
          run((com.dravera.pas.iec1131.model.impl.ProgramImpl) obj);
        }
      }
      else if (input instanceof POUEditorInput)
      {
        POUEditorInput pouInput = (POUEditorInput) input;

        obj = pouInput.getPOU();

        if (obj instanceof POU)
        {
          run((com.dravera.pas.iec1131.model.impl.ProgramImpl) obj);
        }
      }
    }
    else if (action instanceof ViewPluginAction)
    {
      // View contributions handle only containers. POUs and projects in this selection are
      // ignored.
      StructuredSelection sSelection = (StructuredSelection) _selection;

      if (sSelection != null)
      {
        Object[] selections = sSelection.toArray();

        for (int i = 0; i < selections.length; i++)
        {
          obj = selections[i];
          if ((obj instanceof POUContainer) || (obj instanceof TypeContainer))
          {
            run((IEC1131Container) obj, ResourceMessages.InstanceTree_AllInstancesInFolder_LABEL);
          }
        }
      }
    }
  }

  private void run(com.dravera.pas.iec1131.model.impl.ProgramImpl pou)
  {
    // Only this overload checks for a null root and falls back to handleErrorConditions. The
    // container and project overloads pass the root straight to the controller.
    if (pou != null)
    {
      // create the organiser
      InstanceTreeOrganiser organiser = new InstanceTreeOrganiser();

      // get the instance tree root
      IPlatformInstanceTreeNode root = organiser.getInstanceTree(pou);

      // The POU itself is handed to openInstanceTree as context, alongside the organiser that
      // built the root.
      Object context = pou;

      if (root == null)
      {
        organiser.handleErrorConditions(context);
      }
      else
      {

        InstanceTreeController itController = InstanceTreeController.getInstance();
        // set the label
        itController.setTreeTitle(ResourceMessages.InstanceTree_AllInstancesOfDataType_LABEL,
                                  pou.getName());
        // open and bring it to front
        itController.openInstanceTree(root, organiser, context);
      }
    }
  }

  private void run(IEC1131Container obj, String title)
  {
    if (obj != null)
    {
      Object context = obj;
      // create the organiser
      InstanceTreeOrganiser organiser = new InstanceTreeOrganiser();

      // get the dummy instance titled "All instances in project" from
      // project
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(obj);
      // The root is the tree of the container's whole project, not of the container. The container
      // only decides the title and the context.
      IPlatformInstanceTreeNode root = organiser.getInstanceTree(pasProject);

      InstanceTreeController itController = InstanceTreeController.getInstance();

      // set the label
      String displayName = com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.POUS_FOLDER;

      if (obj instanceof POUContainerFolderImpl)
      {
        displayName = obj.getName();
      }
      else if (obj instanceof TypeContainer)
      {
        displayName = com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.TYPES_FOLDER;
      }

      itController.setTreeTitle(title, displayName);

      // open and bring it to front
      itController.openInstanceTree(root, organiser, context);
    }
  }

  private void run(PasProject obj)
  {
    if (obj != null)
    {
      Object context = obj;
      // create the organiser
      InstanceTreeOrganiser organiser = new InstanceTreeOrganiser();

      // get the dummy instance titled "All instances in project" from
      // project
      IPlatformInstanceTreeNode root = organiser.getInstanceTree(obj);

      InstanceTreeController itController = InstanceTreeController.getInstance();

      // set the label
      itController.setTreeTitle(ResourceMessages.InstanceTree_AllInstancesInProject_LABEL,
                                obj.getName());

      // open and bring it to front
      itController.openInstanceTree(root, organiser, context);
    }
  }

  public void selectionChanged(IAction action, ISelection selection)
  {
    // The selection is stored before any checks, so run(IAction) sees it even when the action ends
    // up disabled.
    _selection = selection;

    // Only the first selected element is checked. The action is disabled if that element is an
    // EObject whose project exists but is inactive. Nothing in this method re-enables it.
    if (action.isEnabled() && selection instanceof IStructuredSelection)
    {
      Object obj = ((IStructuredSelection) selection).getFirstElement();
      if (obj instanceof EObject)
      {
        // getPasProject can return null for objects outside any project. The action then keeps its
        // current state.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) obj);
        if (pasProject != null && !pasProject.isActive())
        {
          action.setEnabled(false);
        }
      }
    }
  }

  public void setActionAttributes(Map<String, Object> actionAttributes)
  {
    _actionAttributes = actionAttributes;
  }

  /**
   * Returns the actionAttributes.
   * 
   * @return Returns the actionAttributes.
   */
  public Map<String, Object> getActionAttributes()
  {
    return _actionAttributes;
  }

  @Override
  public void setActiveEditor(IAction action, IEditorPart targetEditor)
  {
    // Stored for run(IAction), which reads this editor's input when invoked from the editor.
    _targetEditor = targetEditor;
  }
}
