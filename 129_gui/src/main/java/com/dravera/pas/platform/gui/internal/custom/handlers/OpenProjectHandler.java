package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

public class OpenProjectHandler extends AbstractHandler {

    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(OpenProjectHandler.class);
        }
        return logger;
    }

    public Object execute(ExecutionEvent event) throws ExecutionException {
        // log the opening of a project to the log file
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening project"); //$NON-NLS-1$ //$NON-NLS-2$

        // get the current selection
        StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer()
                .getSelection();

        // Returns before showBusy, so no showFree is needed on this path.
        if (selection == null || selection.size() == 0) {
            getLogger().warn("no object selected"); //$NON-NLS-1$
            return null;
        }
        // show the busy cursor
        BusyIndicator.showBusy();

        // open the closed project
        if (PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(selection.getFirstElement())) {
            PasProject pasProject = (PasProject) selection.getFirstElement();

            IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                    .getPASService(IAuthenticationService.class);
            // true is passed as the default value of the feature expression
            boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject,
                    "SHOW_PROJECT_CONTENT", true); //$NON-NLS-1$

            if (isEnable) {

                // we need to figure out if we need to activate or not. This idea is if the
                // current build version of PAS is contained in the open with history we are not
                // going to activate because it's not need. BUT if it's not then we do!
                // When we activate we will make migration happen, we will also keep track of the
                // current build version of PAS
                String owh = pasProject.getProperty(IPasProject.Prop.OPEN_WITH_HISTORY);
                String currentBuildVersion = BuildVersionUtil.getPasBuildVersion();
                // Activation is needed only when this build version is missing from the project's
                // open-with history; activating runs the migration and records the version.
                boolean activateToCompleteMigration = !owh.contains(currentBuildVersion);

                // need to know the current active project since once we activate the pasProject
                // we're going to lose it.
                IPasProject projectToActivateAfterOpen = PlatformLogicPlugin.getProjectManager()
                        .getActivePasProject();

                if (activateToCompleteMigration) {
                    // to complete the migration we need to activate each project.
                    try {
                        PlatformLogicPlugin.getProjectManager().activateProject(pasProject);
                    } catch (PASException e) {
                        ExceptionLogger.logException(e);
                        getLogger().error("Cannot activate project " + pasProject.getName(), e); //$NON-NLS-1$

                        // always make sure we we open the project
                        pasProject.open();
                    }

                    // just in case this is another project before we activated it, we need to make
                    // it the active
                    // again
                    if (projectToActivateAfterOpen != null) {
                        try {
                            // Activating the earlier project again makes the migrated project
                            // inactive; the error message names pasProject, not the project that
                            // failed.
                            PlatformLogicPlugin.getProjectManager().activateProject(projectToActivateAfterOpen);
                        } catch (PASException e) {
                            ExceptionLogger.logException(e);
                            getLogger().error("Cannot activate project " + pasProject.getName(), e); //$NON-NLS-1$
                        }
                    } else if (PlatformLogicPlugin.getProjectManager().getActivePasProject() != null) {
                        // there was no active project before we activated this one so deactivate it
                        PlatformLogicPlugin.getProjectManager().setProjectActive(null);
                        pasProject.setActive(false);
                        PlatformLogicPlugin.getProjectManager().updateTitleBarPlusUserStatusBar(pasProject);
                    }
                } else {
                    pasProject.open();
                    PlatformLogicPlugin.getProjectManager().notifyPluginsOfProjectOpen(pasProject);
                }

                // the open command didn't open the children so we need to selected
                // the opened project so its children display
                StructuredSelection openedProjectSelection = new StructuredSelection(pasProject);
                ProjectViewManager.getCommonViewer().setSelection(openedProjectSelection);

                // in an effort to get the proxies updated and finally the new selections set
                // we're going to just force an update
                //TODO this should be rethought

                // just to be sure first set the selection to NONE
                StructuredSelection nullSelection = new StructuredSelection();
                StructuredSelection initialSelection = null;

                // now give the appearance that the selected objects are the same as the opened object
                if (pasProject != null) {
                    // pasProject cannot be null here, so the else branch is never taken.
                    initialSelection = new StructuredSelection(pasProject);
                } else {
                    initialSelection = new StructuredSelection(openedProjectSelection);
                }

                // set the selection between null and the initial selection
                ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
                ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);

                ProjectViewManager.getCommonViewer().getTree().setFocus();

                // fix for problems view to refresh
                PlatformProblemView.getReferenceToProblemsView().refreshViewer();

                // force refresh of project view
                ProjectViewManager.getCommonViewer().refresh();

            }
        }

        // free the busy cursor
        BusyIndicator.showFree();

        return null;
    }
}
