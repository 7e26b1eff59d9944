/*
 * Opens an existing Eclipse project from its .project file and loads it into the motion project
 * manager. The project can be chosen from a file dialog (execute), from a .motion file
 * (openDotMotionProject) or from callers of openMultipleProjects. All paths end in openProject,
 * which imports and opens the workspace project, loads the motion model and updates the
 * recent-projects list. It returns a ProjectStatus or throws, and the callers turn the result into
 * log entries and message boxes. displayAnyCorruptProjects shows the view that lists projects
 * found corrupt at startup.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.handler.ProjectStatus.STATUS;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.project.RecentProjectsHandler;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.gui.views.CorruptProjectsView;
import com.dravera.pas.motion.common.logic.exception.InvalidProjectModelException;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The Call handler for the Open Project feature. The selected file is the Eclipse
 * DotProject File (.project)
 *
 */

public class OpenProjectHandler extends AbstractHandler {

    /**
     * File-name filter for the dialog, and the suffix removed from a path before it is stored as a
     * recent project.
     */
    public static final String ECLIPSE_DOT_PROJECT = ".project"; //$NON-NLS-1$

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The dialog is parented to the active shell, so it stays modal to the current workbench
        // window.
        final Shell shell = GUIUtils.getActiveShell();

        final FileDialog fileDialog = new FileDialog(shell, SWT.OPEN);
        String[] extensionsFilter =
                new String[] { ECLIPSE_DOT_PROJECT };
        fileDialog.setFilterExtensions(extensionsFilter);

        // The dialog starts in the workspace location on disk.
        fileDialog.setFilterPath(Platform.getLocation().toOSString());

        // Returns null when the user cancels the dialog.
        final String fileName = fileDialog.open();

        if (isPathValid(fileName)) {
            // openMultipleProjects catches every exception and always returns a status, so nothing
            // from opening escapes execute.
            Object result = openMultipleProjects(fileName);
            // An exception from openProject is mapped to a failure status and reported below.
            if (result instanceof ProjectStatus) {
                ProjectStatus projectstatus = (ProjectStatus) result;
                STATUS status = projectstatus.getStatus();
                switch (status) {
                    // A successful open needs no message. UNDEFINED is also silent.
                    case OK:
                    case UNDEFINED:
                        break;
                    case ALREADY_EXISTS:
                        MotionMessageBox.showMessage(
                                Messages.Open_Motion_Project_Already_Exists_Error);
                        break;
                    // Covers CORRUPT, FILE_NOT_FOUND, INVALID_CRC, INVALID_TOOL_VERSION and ERROR:
                    // all of them are logged and then shown with one generic failure message.
                    default:
                        MotionLogger
                                .logWarning("Failed to open project becuase: " + status.toString()); //$NON-NLS-1$
                        MotionMessageBox.showMessage(Messages.Open_Motion_Project_Failed_Error);
                        break;
                }
            }
        } else if (fileName != null) {
            MotionMessageBox.showMessage(Messages.Open_Motion_Project_InvalidFileLocation);
        }

        // Runs on every path, including a cancelled dialog, so corrupt projects found at startup
        // are shown after any use of the command.
        displayAnyCorruptProjects();
        return null;
    }

    /**
     * True only for a non-empty path that exists on disk. A directory also passes this check.
     */
    private boolean isPathValid(String fileName) {
        if ((fileName != null) && (fileName.length() > 0)) {
            File file = new File(fileName);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a file that does not exist or does not end in ".motion", the path is "" and openProject
     * throws, which is logged and told to the user.
     */
    public static void openDotMotionProject(String dotMotionFileName) {
        String dotProjectFileName = getPathToDotProjectFile(dotMotionFileName);
        openEclipseProject(dotProjectFileName);
    }

    /**
     * On success, returns the status from openProject without showing it. Any exception is logged,
     * the generic failure message is shown, and null is returned.
     */
    private static Object openEclipseProject(String eclipseDotProjectPath) {
        try {
            return OpenProjectHandler.openProject(eclipseDotProjectPath);
        } catch (SafetyLoopException | InvalidProjectModelException | FileNotFoundException e) {
            MotionLogger.logError(e);
        } catch (Exception ce) {
            MotionLogger.logError(ce);
        }
        MotionMessageBox.showMessage(Messages.Open_Motion_Project_Failed_Error);
        return null;
    }

    /**
     * Turns each exception from openProject into a status with a matching message, so callers can
     * report results without try/catch. A CoreException, like any other unlisted exception,
     * becomes STATUS.ERROR.
     */
    public static ProjectStatus openMultipleProjects(String eclipseDotProjectPath) {

        ProjectStatus error = new ProjectStatus(STATUS.UNDEFINED, "", null); //$NON-NLS-1$
        try {
            error = OpenProjectHandler.openProject(eclipseDotProjectPath);
        } catch (SafetyLoopException e) {
            error = new ProjectStatus(STATUS.INVALID_CRC, Messages.Open_Motion_Project_CRC_Invalid,
                    null);
            MotionLogger.logError(e);
        } catch (InvalidProjectModelException e) {
            error = new ProjectStatus(STATUS.INVALID_TOOL_VERSION,
                    Messages.Open_Motion_Project_Invalid_ToolVersion, null);
            MotionLogger.logError(e);
        } catch (FileNotFoundException e) {
            error = new ProjectStatus(STATUS.FILE_NOT_FOUND,
                    Messages.Open_Motion_Project_FileNotFoundError, null);
            MotionLogger.logError(e);
        } catch (Exception ce) {
            error = new ProjectStatus(STATUS.ERROR, Messages.Open_Motion_Project_Failed_Error, null);
            MotionLogger.logError(ce);
        }

        return error;
    }

    /**
     * Opens the Eclipse project described by the given .project file and loads it as motion project.
     * 
     * @param filePath path to the .project file
     * @return
     * @throws CoreException
     * @throws SafetyLoopException
     * @throws FileNotFoundException
     * @throws InvalidProjectModelException
     */
    public static ProjectStatus openProject(String filePath) throws CoreException, SafetyLoopException,
            FileNotFoundException, InvalidProjectModelException, Exception {
        // UNDEFINED is kept only if no branch below sets a result; every branch that is reached
        // sets one.
        ProjectStatus result = new ProjectStatus(STATUS.UNDEFINED, "", null); //$NON-NLS-1$
        IProject eclipseProject = null;

        final IWorkspace workspace = ResourcesPlugin.getWorkspace();
        final IWorkspaceRoot root = workspace.getRoot();

        // The file must exist before Eclipse reads it; otherwise a FileNotFoundException is thrown
        // and the caller maps it to a status.
        if ((filePath != null) && !filePath.isEmpty() && new File(filePath).exists()) {

            // The project name is taken from the description inside the .project file, not from
            // the folder name, and it is used as the workspace key.
            final IProjectDescription projectDescription = workspace
                    .loadProjectDescription(new Path(filePath));

            // eclipse project = handle to eclipse project resource in the eclipse
            // application
            eclipseProject = root.getProject(projectDescription.getName());

            // check if project is already loaded in the eclipse resource space
            if (eclipseProject.exists()) {

                MotionProject project = MotionProjectManager.getInstance()
                        .getMotionProject(eclipseProject.getName());
                if (project != null) {
                    GUIUtils.selectCommonNavigatorNode(project.getModel());
                }
                result = new ProjectStatus(STATUS.ALREADY_EXISTS,
                        Messages.Open_Motion_Project_Already_Exists_Error, eclipseProject);

            } else {
                // The project must be created in the workspace before it can be opened; both run
                // synchronously with no progress reporting.
                eclipseProject.create(projectDescription, new NullProgressMonitor());
                eclipseProject.open(new NullProgressMonitor());
                MotionProject project = null;
                try {
                    project = MotionProjectManager.getInstance()
                            .loadProjectAndSaveWorkspace(eclipseProject);
                } catch (FileNotFoundException nfe) {
                    // Logged here without being rethrown; because project stays null, control
                    // reaches the not-loaded branch below, and that branch sets the final status.
                    MotionLogger.logError(nfe);
                    result = new ProjectStatus(STATUS.FILE_NOT_FOUND,
                            Messages.Open_Motion_Project_FileNotFoundError, eclipseProject);
                }

                boolean isProjectLoaded = (project != null);
                if (isProjectLoaded) {
                    // Strips the backslash-separated suffix to store the project folder:
                    // "C:\ws\Drive\.project" becomes "C:\ws\Drive". A path with forward slashes
                    // keeps the suffix.
                    filePath = filePath.replace("\\" + ECLIPSE_DOT_PROJECT, ""); //$NON-NLS-1$ //$NON-NLS-2$
                    updateRecentProjects(filePath, projectDescription);
                    GUIUtils.refreshProjectManagerTree();
                    result = new ProjectStatus(STATUS.OK, "", eclipseProject); //$NON-NLS-1$
                } else {
                    // The model did not load. The entry is removed from the recent list using the
                    // unstripped .project path, and the corrupt-projects view is shown.
                    RecentProjectsHandler recH = new RecentProjectsHandler();
                    recH.removeRecentProject(filePath, eclipseProject.getName());
                    displayAnyCorruptProjects();
                    result = new ProjectStatus(STATUS.CORRUPT, Messages.Open_Motion_Project_Corrupt,
                            eclipseProject);
                }

            }
        } else {
            throw new FileNotFoundException(filePath + " does not exist");
        }
        return result;
    }

    /**
     * Stores the folder path under the project name from the .project description in the
     * recent-projects preferences.
     */
    private static void updateRecentProjects(String filePath,
            IProjectDescription projectDescription) {

        RecentProjectsHandler recentProjectsHandler = new RecentProjectsHandler();
        recentProjectsHandler.updateRecentProjectsInPreferences(filePath,
                projectDescription.getName());
    }

    /**
     * Does nothing when the startup scan found no corrupt projects. Otherwise it refreshes the
     * view if it is already open, or opens it.
     */
    public static void displayAnyCorruptProjects() {
        final MotionProjectManager projManager = MotionProjectManager.getInstance();
        List<IProject> corruptProjectList = projManager.getCorruptProjectListDetectedOnStartUp();
        if (corruptProjectList.size() > 0) {
            CorruptProjectsView cv = (CorruptProjectsView) GUIUtils
                    .getView("com.dravera.pas.motion.common.gui.corruptprojectview"); //$NON-NLS-1$

            // view already open: just refresh it
            if (cv != null) {
                GUIUtils.refreshCorruptProjectsView();
            } else {
                GUIUtils.showView("com.dravera.pas.motion.common.gui.corruptprojectview"); //$NON-NLS-1$
            }
        }
    }

    /**
     * Maps an existing ".motion" file to the .project file in the same folder:
     * "C:\p\Drive\Drive.motion" becomes "C:\p\Drive\.project". Null, empty, missing or differently
     * named input gives "".
     */
    public static String getPathToDotProjectFile(String dotMotionFileName) {

        String dotProjectFileName = ""; //$NON-NLS-1$
        if ((dotMotionFileName != null) && !dotMotionFileName.isEmpty()) {

            File dotMotionFile = new File(dotMotionFileName);
            if (dotMotionFile.exists() && dotMotionFile.toString()
                    .endsWith(".motion")) { //$NON-NLS-1$
                dotProjectFileName = dotMotionFile.getParent() + File.separator + ECLIPSE_DOT_PROJECT;
            }
        }

        return dotProjectFileName;
    }

}
