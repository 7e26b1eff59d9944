/*
 * Opens a caller tree for a POU, started from a navigator selection or from a POU editor.
 * selectionChanged stores the selection and may disable the action. run(IAction) later reads that
 * selection, or the editor recorded by setActiveEditor, and passes each POU it finds to the
 * private run(POU). That method asks the CallerTreeOrganiser singleton for a root and hands it to
 * the CallerTreeController singleton. When no root is produced, handleUnrecognisedElem shows a
 * dialog explaining why.
 */
package com.dravera.pas.iec1131.gui.treehierarchy.actions;

import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.treehierarchy.CallerTreeOrganiser;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.gui.treeview.CallerTreeController;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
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

public class OpenCallerTreeAction extends Action implements IViewActionDelegate, IEditorAction, IEditorActionDelegate
{
    /**
     * Created on first use by getLogger, so callers should go through that method rather than read
     * the field.
     */
    private static Logger logger = null;
    IEditorPart _targetEditor;
    private ISelection _selection;

    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(OpenCallerTreeAction.class);
        }
        return logger;
    }

    /**
     * Held for the IEditorAction contract; in this class only getActionAttributes reads it back.
     */
    private Map<String, Object> _actionAttributes = null;

    public OpenCallerTreeAction()
    {
        // The menu label comes straight from ResourceMessages.
        super(ResourceMessages.OpenCallerTreeAction_OpenTree);
    }

    @Override
    public void init(IViewPart view)
    {
    }

    /**
     * Object contributions call run for each selected POU; editor contributions read the first
     * input of a split editor. Other element or input types are skipped without a message.
     */
    @Override
    public void run(IAction action)
    {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                      "Opening caller tree from tree navigator");
        Object obj = null;
        if (action instanceof ObjectPluginAction)
        {

            // The cast relies on selectionChanged having stored a StructuredSelection before this
            // runs.
            StructuredSelection sSelection = (StructuredSelection)_selection;

            Object[] selections = sSelection.toArray();
            for (int i = 0; i < selections.length; i++)
            {
                obj = selections[i];
                if (obj instanceof POU)
                {
                    run((POU)obj);
                }
            }
        }
        else if (action instanceof EditorPluginAction)
        {
            IEditorInput input = _targetEditor.getEditorInput();
            if (input instanceof SplitEditorInput)
            {
                SplitEditorInput spInput = (SplitEditorInput)input;
                IEditorInput[] inptArray = spInput.getEditorInputs();
                // The first sub-input is cast to POUEditorInput, so another input type in that
                // slot would throw ClassCastException.
                POUEditorInput pouInput = (POUEditorInput)inptArray[0];
                obj = pouInput.getPOU();
                if (obj instanceof POU)
                {
                    run((POU)obj);
                }
            }
        }
    }

    /**
     * Chooses a message by checking the POU in order: a null AST node means empty, an
     * AUnrecognisedElem means a parse error, and no node matching the POU name means stale.
     * Otherwise a program of type PROGRAM is reported as not valid for a caller tree. A POU with
     * an empty id gets no dialog.
     */
    private void handleUnrecognisedElem(POU pou)
    {
        AccessHalUtility util = AccessHalUtility.getInstance();
        PElem astNode = null;
        if (!pou.getId().isEmpty())
        {
            astNode = util.getCorrrectAstNode(pou);
            String message = "";
            if (astNode == null)
            {
                message = NLS.bind(ResourceMessages.MSG_CallerTree_EmptyPOU, pou.getName());
            }
            else if ((Object) astNode instanceof AUnrecognisedElem)
            {
                message = NLS.bind(ResourceMessages.MSG_CallerTree_ErrorInPOU, pou.getName());
            }
            else if (AccessHalUtility.getInstance().getCorrrectAstNodeBasedOnPOUName(pou) == null)
            {
                // if both Ast Node having valid type and having matching name
                // are not found then assumption is that its stale
                message = NLS.bind(ResourceMessages.MSG_CallerTree_StalePOU, pou.getName());
            }
            else if (pou instanceof ProgramImpl)
            {
                ProgramType type = ((ProgramImpl)pou).getType();
                if (type == ProgramType.PROGRAM_LITERAL)
                {
                    message = ResourceMessages.MSG_CallerTree_NotValidForProgramPOU;
                }
            }

            // The dialog appears only when one of the checks above assigned a message.
            if (message != "")
            {
                GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(),
                                               message,
                                               1,
                                               new String[] {
                                                             ResourceMessages.COMMON_MESSAGE_BUTTON_OK});
            }
        }
    }

    /**
     * No read-protection check is made here. A NullPointerException while building only gets
     * logged, so root stays null and the explanation dialog below runs.
     */
    private void run(POU pou)
    {
        if (pou != null)
        {
            CallerTreeOrganiser org = CallerTreeOrganiser.getInstance();
            IPlatformInstanceTreeNode root = null;
            try
            {
                root = org.getCallerTree(pou);
            }
            catch (NullPointerException e)
            {
                ExceptionLogger.logException(e);
            }
            if (root != null)
            {
                CallerTreeController ctController = CallerTreeController.getInstance();
                ctController.setTreeTitle(ResourceMessages.VIEW_CallerTree_TreeForPOU_LABEL, pou.getName());
                ctController.openCallerTree(root, org, pou);
            }
            else
            {
                handleUnrecognisedElem(pou);
            }
        }
    }

    /**
     * Only a first element that is a ProgramImpl can change the state. Functions and function
     * blocks are disabled when outside the active project, and any other program type is disabled
     * outright. Once disabled, nothing here enables the action again.
     */
    @Override
    public void selectionChanged(IAction action, ISelection selection)
    {
        _selection = selection;
        if (action.isEnabled() && selection instanceof IStructuredSelection)
        {
            IStructuredSelection sel = (IStructuredSelection)selection;
            Object obj = sel.getFirstElement();
            if (obj instanceof ProgramImpl)
            {
                ProgramImpl program = (ProgramImpl)obj;
                ProgramType type = program.getType();
                if (type == ProgramType.FUNCTION_LITERAL || type == ProgramType.FUNCTION_BLOCK_LITERAL)
                {
                    // Disable action if the pou is not in active project
                    if (!PermissionsUtils.isInActiveProject(program))
                    {
                        action.setEnabled(false);
                    }
                }
                else
                {
                    // Disable action for all other POU types such as PROGRAM
                    action.setEnabled(false);
                }
            }
        }
    }

    /**
     * Left empty, so configuration data from the extension is ignored.
     */
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException
    {
    }

    /**
     * Stores the attribute map; nothing else in this class reads it.
     */
    @Override
    public void setActionAttributes(Map<String, Object> actionAttributes)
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
