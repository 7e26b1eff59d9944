/*
 * Runs a menu command that opens the impact report dialog only after three steps succeed in order.
 * First the active project is built if needed, then unsaved editor changes are resolved, and then
 * the local runtime is synchronized. A false result from any step ends the command without showing
 * the dialog.
 */
package com.dravera.pas.platform.gui.internal.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.BuildProjectHandler;
import com.dravera.pas.platform.gui.internal.dialogs.impactreport.ImpactReportDialog;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Clicking on this menu opens the Impact Report dialog.
 * 
 */
public class ImpactReport extends AbstractHandler implements IHandler
{
    private static Logger logger = null;

    /**
     * gets the Logger instance
     * 
     * @return Logger
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(ImpactReport.class);
        }
        return logger;
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        getLogger().log(UserActions.USER_ACTION, "Compare online and offline project menu is clicked");

        IProjectManager proMan = PlatformLogicPlugin.getProjectManager();
        // The active project must be non-null here, because isBuildRequired is called on it
        // without a check.
        IPasProject project = proMan.getActivePasProject();
        Shell activeShell = Display.getDefault().getActiveShell();

        if (project.isBuildRequired())
        {
            BuildProjectHandler buildProjectHandler = new BuildProjectHandler();
            // If the user declines to save and build, the command stops before the unsaved-changes
            // prompt appears.
            if (!buildProjectHandler.promptUserToSaveAndBuild())
            {
                return null;
            }
        }

        boolean ProjectFilesCanBeSaved = EditorLinkUtil.continueWithOptionToSaveChangesUsingICM(PASMessages.RuntimeFilesSaveChangesDialog_TITLE,
                PASMessages.RuntimeFilesSaveChangesDialog_LABEL_UnsavedChanges);

        // A false result stops the command before the runtime sync is attempted.
        if (!ProjectFilesCanBeSaved)
        {
            return null;
        }

        // synchronise the local runtime before opening the report
        boolean localRuntimeSynced = ProjectSyncUtil.syncLocalRuntimeIfNecessary();
        // The report opens only when the sync reports success.
        if (!localRuntimeSynced)
        {
            return null;
        }
        
        // The dialog is parented to the current display's active shell. Once open() returns, the
        // handler returns null.
        ImpactReportDialog login = new ImpactReportDialog(Display.getCurrent().getActiveShell());
        login.open();

        return null;
    }
}
