package com.dravera.pas.iec1131.gui.editor.backup.actions;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * Creates a command handler for backing-up POU Dependents <br>
 * 
 * 
 */
public class BackupPOUHandler extends AbstractHandler {

    /**
     * Holds the first element of the last selection checked by isEnabled; execute and getPOU act
     * on this cached value rather than reading the selection again.
     */
    private Object _selection;

    /**
     * Created lazily on the first call to getLogger.
     */
    private static Logger logger = null;

    /**
     * Returns the system logger
     * 
     * @return Returns the logger identified by {@link #logger}.
     */
    public static Logger getLogger() {

        if(logger == null) {

            logger = PlatformCorePlugin.getLogger(BackupPOUHandler.class);
        }
        return logger;
    }

    private final static String COMMAND_ID = "com.dravera.pas.iec1131.gui.backupproperty"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled() {

        // Only one element may be selected; an empty selection still reaches validateAction, where
        // getFirstElement yields null and the action is disabled.
        StructuredSelection selection = (StructuredSelection)ProjectViewManager.getCommonViewer().getSelection();
        if(selection.size() > 1) {
            return false;
        }
        return validateAction(selection);
    }

    /**
     * checks for user authorization and whether the selected POU of the active project can be found in the AST
     * 
     * @param sselection object selected in the explorer
     * @return true if the backup action can be performed on the selection
     */
    private boolean validateAction(StructuredSelection sselection) {

        boolean enabled = true;
        // Cached before the authorization check, so the cached value is replaced even when the
        // user is not authorized.
        _selection = sselection.getFirstElement();
        if(!isUserAuthorized()) {

            return false;
        }

        // check for POU backup command
        ICommandService service = (ICommandService)PlatformUI.getWorkbench().getService(ICommandService.class);
        Command command = service.getCommand(COMMAND_ID);

        // TypeDefinitions objects count as Program instances but are excluded; only real POUs can
        // be backed up.
        if((_selection instanceof Program) && !(_selection instanceof TypeDefinitions)) {
            // Check only POU objects
            Program impl = (Program)_selection;
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(impl);
            // The POU must belong to the active project, and it must have a matching AST node
            // there; otherwise the action is disabled.
            if(pasProject.isActive()) {
                PElem pouFoundInAst = AccessHalUtility.getInstance().getCorrrectAstNode(impl);
                if(pouFoundInAst == null) {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        }

        else {
            enabled = false;
        }

        // Update the status of the backup project POU command
        service.refreshElements(command.getId(), null);

        return enabled;
    }

    /**
     * Determines if the current user is authorized to perform the backup POU operations
     * 
     * @return true if the current user has the permission to perform the action.
     */
    private boolean isUserAuthorized() {

        // Without an active project there is nothing to evaluate the feature against, so access is
        // denied.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if(pasProject != null) {
            IAuthenticationService authenticationService = PASServicePlugin
                .getPASService(IAuthenticationService.class);
            boolean success = authenticationService
                .evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$

            return success;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {

        BackupPOUAction backupAction = new BackupPOUAction();
        Program program = getPOU();

        if(program != null) {
            // Logged only when a Program is cached; otherwise execute does nothing.
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
                "Backing up POU " + program.getName());
            backupAction.performAction(program);
        }
        return null;
    }

    /**
     * Finds out the pou that we are going to backup. This is found via the selected item in the selection provider.
     * 
     * @return POU which will be backed up.
     */
    private Program getPOU() {

        Program program = null;
        if(_selection instanceof Program) {
            program = (Program)_selection;
        }
        return program;
    }

}
