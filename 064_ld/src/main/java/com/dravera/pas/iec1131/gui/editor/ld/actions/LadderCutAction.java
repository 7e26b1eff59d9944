/*
 * Cuts a ladder diagram selection by turning the viewer's selected edit parts into one cut request
 * and running the command that a single edit part returns for it. run reads the selection from the
 * editor's graphical viewer and passes it to getCommands. getCommands builds the request with
 * createRequest and asks either the parent rung of a selected ladder node, or a selected rung or
 * comment, for its command. calculateEnabled checks the authentication feature expression for the
 * project of each selected object before deferring to the copy action's own checks.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class LadderCutAction extends LadderCopyAction
{
    /**
     * Request type set on the request from createRequest; edit parts see this type when asked for
     * the cut command.
     */
    public static final String REQUEST_TYPE_CUT   = "LadderCutRequest";
    
    public LadderCutAction(final IWorkbenchPart part) {
        super(part);
    }
    
    @Override
    protected void init()
    {
        // Runs first so that the cut-specific text, id and images below take precedence over
        // anything the copy action's setup assigns.
        super.init();
        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
        setText(ResourceMessages.Ladder_Cut_Action);
        // Reusing the workbench cut id lets this action serve as the handler for the standard Cut
        // command.
        setId(ActionFactory.CUT.getId());
        setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
        setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
        setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT_DISABLED));
        // Starts disabled; calculateEnabled decides when it becomes usable.
        setEnabled(false);
    }
    
    @Override
    public void run()
    {
        final CompoundCommand cmds = this.getCommands(((GraphicalViewer) _ladderEditor
                .getSelectionProvider()).getSelectedEditParts());
        execute(cmds);
    }
    
    public CompoundCommand getCommands(final List<?> objects)
    {
        // An empty selection yields null rather than an empty compound command, so callers must
        // allow for null.
        if (objects.isEmpty()) {
            return null;
        }
        // One request instance is shared by every getCommand call in the loop.
        final Request request = createRequest();
        CompoundCommand compoundCommand = new CompoundCommand();
        Command currentCommand = null;
        // Only the last matching command is kept; a ladder node stops the search
        for (Object currentObject : objects) {
            if (currentObject instanceof LadderNodeEditPart) {
                LadderNodeEditPart editPart = (LadderNodeEditPart) currentObject;
                // A node whose parent is not a rung contributes nothing, and the loop continues.
                // For the selection [rung A, node N in rung R, comment C], R's command is returned
                // and C is never examined; for [rung A, comment C], only C's command survives.
                if (editPart.getParent() instanceof RungEditPart) {
                    currentCommand = editPart.getParent().getCommand(request);
                    break;
                }
            } else if (currentObject instanceof RungEditPart
                    || currentObject instanceof CommentEditPart) {
                currentCommand = ((EditPart) currentObject).getCommand(request);
            }
        }
        // GEF's CompoundCommand.add skips null, so when nothing matched the result is an empty
        // compound command.
        compoundCommand.add(currentCommand);
        return compoundCommand;
    }
    
    public Request createRequest()
    {
        final CreateRequest req = new CreateRequest();
        req.setType(REQUEST_TYPE_CUT);
        return req;
    }
    
    @Override
    protected boolean calculateEnabled()
    {
        IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                .getPASService(IAuthenticationService.class);
        List<Object> selectedObjects = getSelectedObjects();
        for (Object o : selectedObjects) {
            IPasProject project = null;
            if (o instanceof LadderNodeEditPart) {
                LadderNodeEditPart lnep = (LadderNodeEditPart) o;
                INode node = (INode) lnep.getModel().getModel();
                project = PlatformLogicPlugin.getProjectManager().getPasProject(node);
            } else if (o instanceof PLadderDiagramElement) {
                PLadderDiagramElement diag = (PLadderDiagramElement) o;
                project = PlatformLogicPlugin.getProjectManager().getPasProject(diag);
            } else if (o instanceof RungEditPart) {
                RungEditPart ed = (RungEditPart) o;
                project = PlatformLogicPlugin.getProjectManager().getPasProject(ed.getModel());
            } else if (o instanceof CommentEditPart) {
                CommentEditPart cep = (CommentEditPart) o;
                project = PlatformLogicPlugin.getProjectManager().getPasProject(cep.getModel());
            }
            // Objects of other types, or objects without a project, are not checked and cannot
            // disable the action.
            if (project != null) {
                boolean success = authenticationService.evaluateFeatureExpression(project,
                        "EDIT_FS_ST_PROJECT", false);
                // The first project whose feature expression evaluates to false disables the
                // action at once.
                if (!success) {
                    return false;
                }
            }
        }
        // Only when every resolved project passes does the copy action's own enablement decide.
        return super.calculateEnabled();
    }
    
}
