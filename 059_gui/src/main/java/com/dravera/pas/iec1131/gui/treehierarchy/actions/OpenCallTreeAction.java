/*
 * Opens a call tree for a POU or for a whole project, started from a navigator selection, from an
 * editor menu, or through run() with an attribute map. selectionChanged stores the selection and
 * may disable the action, and run(IAction) later reads that stored selection or the editor
 * recorded by setActiveEditor, so those callbacks must come first. Every entry path ends in the
 * private run(POU) or run(Project). These build a tree root through the CallTreeOrganiser
 * singleton and pass it to the CallTreeController singleton. When no root comes back for a POU,
 * handleUnrecognisedElem explains why in a dialog, and read-protected programs are refused before
 * any tree is built.
 */
package com.dravera.pas.iec1131.gui.treehierarchy.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.treehierarchy.CallTreeOrganiser;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.gui.treeview.CallTreeController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.internal.EditorPluginAction;
import org.eclipse.ui.internal.ObjectPluginAction;

public class OpenCallTreeAction extends Action implements IViewActionDelegate, IEditorAction, IEditorActionDelegate
{
    /**
     * Created on first use by getLogger, so callers should go through that method rather than read
     * the field.
     */
    private static Logger logger = null;
    IEditorPart _targetEditor;
    private ISelection _selection;

    /**
     * Creates the logger on the first call and returns the same instance on every later call.
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(OpenCallTreeAction.class);
        }
        return logger;
    }

    /**
     * Set by setActionAttributes; run() expects a TextNode under the key "NODE".
     */
    private Map _actionAttributes = null;

    public OpenCallTreeAction()
    {
        // The menu label comes from the bundle's resource properties through the %-prefixed key.
        super(Platform.getResourceString(Activator.getDefault().getBundle(),
                                           "%SubMenu.OpenCallTree"));
    }

    public void init(IViewPart view)
    {
    }

    /**
     * Used when the action is started with attributes rather than an IAction: it finds the project
     * that contains the TextNode stored under "NODE", resolves the POU for that node within the
     * project model, and delegates to run(POU).
     */
    @Override
	public void run()
    {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                        "Opening call tree from an open POU Editor");
        try
        {
            TextNode pouNode = (TextNode)_actionAttributes.get("NODE");
            Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(pouNode);
            // Without a containing project the POU cannot be resolved, so the action logs an error
            // and stops.
            if(!iPasProject.isPresent())
            {
                getLogger().error("Text Node had no containing IPasProject");
                return;
            }
            POU pou = ProjectNavigation.getPOUfromNode(iPasProject.get().getModel(), pouNode);
            run(pou);
        }
        catch (NullPointerException e)
        {
            // A missing attribute map or node surfaces here as a NullPointerException; it is
            // logged and the action opens nothing.
            ExceptionLogger.logException(e);
            getLogger().error("NullPointer Exception while getting the pou name or id",e);
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the concrete action type: an object contribution uses the stored selection,
     * and an editor contribution uses the active editor's input.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void run(IAction action)
    {
    	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                         "Opening the Call tree from Tree Navigator");
    	    	Object obj = null;
        if(action instanceof ObjectPluginAction)
        {

        	// The cast relies on selectionChanged having stored a StructuredSelection before this
        	// runs.
        	StructuredSelection sSelection = (StructuredSelection)_selection;


            Object[] selections = sSelection.toArray();
            // Calls run once for each selected POU or project; elements of any other type are
            // skipped.
            for (int i = 0; i < selections.length; i++)
            {
                obj = selections[i];
                if(obj instanceof POU)
                {
                    run((POU)obj);
                }
                else if(obj instanceof PasProject)
                {
                    // A project node opens the tree for the project's whole model rather than for
                    // a single POU.
                    PasProject pasProject = (PasProject)obj;
                    run(pasProject.getModel());
                }
            }
            return;
        }
        else if (action instanceof EditorPluginAction)
        {
            IEditorInput input = _targetEditor.getEditorInput();
            // Only split editors are handled; the first sub-input is cast to POUEditorInput, so
            // another input type in that slot would throw ClassCastException.
            if (input instanceof SplitEditorInput)
            {
                SplitEditorInput spInput = (SplitEditorInput) input;
                IEditorInput[] inptArray = spInput.getEditorInputs();
                POUEditorInput pouInput = (POUEditorInput) inptArray[0];
                obj = pouInput.getPOU();
                if(obj instanceof POU)
                {
                    run((POU)obj);
                }
            }
        }
    }

    /**
     * Explains why no call tree could be built by re-examining the POU's AST node: null means the
     * POU is empty, an AUnrecognisedElem means a parse error, and a typed node with no match by
     * POU name means the node is stale. A POU with an empty id gets no dialog.
     */
    private void handleUnrecognisedElem(POU pou)
    {
        AccessHalUtility util = AccessHalUtility.getInstance();
        PElem astNode = null;
        if (!pou.getId().isEmpty())
        {
            astNode = util.getCorrrectAstNode(pou);
            String message = "";
            if(astNode == null)
            {
                message = NLS.bind(ResourceMessages.MSG_CallTree_EmptyPOU, pou.getName());
            }
            else if((Object) astNode instanceof AUnrecognisedElem)
            {
                message = NLS.bind(ResourceMessages.MSG_CallTree_ErrorInPOU, pou.getName());
            }
            else if (AccessHalUtility.getInstance().getCorrrectAstNodeBasedOnPOUName(pou) == null)
            {
                // if both Ast Node having valid type and having matching name
                // are not found then assumption is that its stale
                message = NLS.bind(ResourceMessages.MSG_CallTree_StalePOU, pou.getName());
            }
            
            // Shown for every POU with a non-empty id; if none of the three checks matched, the
            // message is the empty initial string.
            GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(),
                                           message,
                                           1,
                                           new String[] {ResourceMessages.COMMON_MESSAGE_BUTTON_OK});
        }
    }
    /**
     * Builds the project-wide tree and titles the view with the project's name from the project
     * manager; a null root opens nothing and shows no message.
     */
    private void run(Project project)
    {
        CallTreeOrganiser org = CallTreeOrganiser.getInstance();
        IPlatformInstanceTreeNode root = null;

        root = org.getCallTree(project);
        if (root != null)
        {
            CallTreeController ctController = CallTreeController.getInstance();
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
            ctController.setTreeTitle(ResourceMessages.VIEW_CallTree_TreeForProject_LABEL,pasProject.getName());
            ctController.openCallTree(root, org, project);
        }
    }

    /**
     * A null POU is ignored.
     */
    private void run(POU pou)
    {
        if (pou != null)
        {
            // A program with READ or READ_CERTIFY protection is refused with a dialog before any
            // tree is built; other POU kinds are not checked here.
            if ((pou instanceof ProgramImpl && ((ProgramImpl) pou).getPouProtectionProperty().getProtectionStatus()
                                                                  .equals(ProtectionStatus.READ)
                || (pou instanceof ProgramImpl && ((ProgramImpl) pou).getPouProtectionProperty().getProtectionStatus()
                                                                      .equals(ProtectionStatus.READ_CERTIFY))))
            {
                GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(),
                                               ResourceMessages.MSG_CallTree_CantOpenReadProtectedPOU,
                                               1,
                                               new String[] {ResourceMessages.COMMON_MESSAGE_BUTTON_OK});
                return;
            }
            CallTreeOrganiser org = CallTreeOrganiser.getInstance();
            IPlatformInstanceTreeNode root = null;
            // A NullPointerException while building the tree is logged and reported through
            // handleUnrecognisedElem, and root stays null afterwards.
            try
            {
                root = org.getCallTree(pou);
            }
            catch (NullPointerException e)
            {
                ExceptionLogger.logException(e);
                handleUnrecognisedElem(pou);
            }
            if (root != null)
            {
                CallTreeController ctController = CallTreeController.getInstance();
                ctController.setTreeTitle(ResourceMessages.VIEW_CallTree_TreeForPOU_LABEL,pou.getName());
                ctController.openCallTree(root, org, pou);
            }
            else
            {
               handleUnrecognisedElem(pou);
            }

        }
    }

    /**
     * Remembers the selection for run(IAction). While the action is still enabled, it disables it
     * for an element in an inactive project, for type definitions, or for a read-protected
     * program; nothing here enables it again.
     */
    @Override
	public void selectionChanged(IAction action, ISelection selection)
    {
        _selection = selection;
    	if (action.isEnabled() && selection instanceof IStructuredSelection)
        {
            IStructuredSelection sel = (IStructuredSelection)selection;
            Object obj = sel.getFirstElement();
            IPasProject pasProject = null;
            // Only EMF objects can be mapped to their owning project; other elements leave
            // pasProject null and skip the active-project check.
            if(obj instanceof EObject)
            {
                pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)obj);
            }

            if ((pasProject != null && !pasProject.isActive()) || obj instanceof TypeDefinitionsImpl || isProgramReadProtected(obj))
            {
                action.setEnabled(false);
            }
        }
    }

    /**
     * True only for a ProgramImpl whose protection status equals READ or READ_CERTIFY, the same
     * rule run(POU) applies; any other object gives false.
     */
    private boolean isProgramReadProtected(Object obj)
    {
        if (obj instanceof ProgramImpl)
        {
            ProgramImpl pou = (ProgramImpl)obj;
            if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ) || 
                    pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the map read by run(); until this is called, run() ends in its NullPointerException
     * handler.
     */
    @Override
	public void setActionAttributes(Map actionAttributes)
    {
        _actionAttributes = actionAttributes;
    }

    @Override
	public Map getActionAttributes()
    {
        return _actionAttributes;
    }

    /**
     * Records the editor whose input run(IAction) reads for editor-contributed actions.
     */
    @Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor)
    {
        this._targetEditor = targetEditor;
    }
}
