/*
 * Links an existing project folder into the project manager and, when its stored model version
 * requires it, first migrates it into a new folder at the latest version. The no-argument
 * linkToProject asks the user for a folder and hands it to linkToProject(File, String), which
 * validates the folder and acts on the result of canLinkToProjectAt. The migration case goes
 * through migrateProject and migrateFrom, which run MigrationRunnable in a progress dialog and
 * then link the migrated copy. linkToProjectWithUpgradeFirmwareWarning wraps a LinkToProjectJob in
 * JobWithRefresh, closes the project and runs the activate handler; JobWithRefresh removes
 * projects with PAS Multi content while the runconfig.ini flag is off and gathers user management
 * feedback. Most shells come from Display.getCurrent(), which is null off the UI thread, so these
 * methods are called from that thread.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.Messages;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.TitleAreaMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.internal.dialogs.SaveAsProjectDialog;
import com.dravera.pas.platform.gui.internal.jobs.LinkToProjectJob;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.log4j.Level;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Holds only static methods and two private runnables, with no state apart from the help key, so
 * data moves between steps through parameters and the JobWithRefresh instance.
 */
public class MigrationHelper
{
    /**
     * Help context key given to both TitleAreaMessageBox dialogs that report an unfinished user
     * management migration.
     */
    public final static String HELP_KEY = "usermanagementmigrate"; //$NON-NLS-1$

    /**
     * Let the user select an existing pasproject; if the user selects one not already in 
     * the workspace then we bring it into the project manager
     * 
     * @return the migrated from version; null if the project did not need migrating
     * @throws ExecutionException
     */
    static Object linkToProject() throws ExecutionException
    {
        // Logs the start of the user action; the matching '(complete)' entry is written near the
        // end of linkToProject(File, String), and only when that method gets past its early
        // checks.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Adding the project to the project manager"); //$NON-NLS-1$ //$NON-NLS-2$
        // the main window's shell, as the workbench gives it to dialogs (no shell may be active)
        Shell shell = PlatformUI.getWorkbench().getModalDialogShellProvider().getShell();
        // The directory dialog only returns a path; every check on that path happens afterwards,
        // in this method and the overload.
        DirectoryDialog directoryDlg = new DirectoryDialog(shell);
        // The start folder falls back in order: the last project directory key, then the default
        // project directory key, then the default project location. An unset key in a JFace
        // preference store reads as an empty string, so the isEmpty tests decide each fallback.
        IPreferenceStore store = PlatformUIPlugin.getDefault()
                .getPreferenceStore();
        String lastDirSelected = store.getString(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY);
        if (lastDirSelected == null || lastDirSelected.isEmpty())
        {
            lastDirSelected = store.getString(SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY);
        }
        if (lastDirSelected == null || lastDirSelected.isEmpty())
        {
            lastDirSelected = ProjectDirectoryPreferences.getDefaultProjectLocation();
        }
        directoryDlg.setFilterPath(lastDirSelected);
        directoryDlg.setText(Messages.Project_MENU_LinkToProject_SKIP_KEY);

        // open() blocks until the dialog closes and returns null on cancel, in which case nothing
        // is linked and null is returned.
        String selected = directoryDlg.open();
        if (selected == null)
        {
            return null;
        }

        File dir = new File(selected);

        // The folder must be both readable and writable; otherwise an error names the selected
        // path and null is returned before the preference store is changed.
        if (dir == null || !dir.canRead() || !dir.canWrite())
        {
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.LinkToProject_MESSAGE_CannotAccessProject, selected));
            return null;
        }

        // Stores the parent of the chosen folder so the next dialog opens beside it, e.g. choosing
        // C:\Projects\Line1 stores C:\Projects; a root folder, which has no parent, is stored
        // itself.
        String parentDirectory = dir.getParent();
        if (parentDirectory != null)
        {
            store.putValue(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY, parentDirectory);
        }
        else
        {
            store.putValue(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY, selected);
        }

        // The same path is passed on as a new File with no name hint, so the linked name comes
        // from the project itself.
        File selectedDir = new File(selected);
        return linkToProject(selectedDir, null);

    }

    /**
     * Link the specified directory to the project library
     * 
     * @param selectedDir
     */
    public static Object linkToProject(File selectedDir, String nameHint) throws ExecutionException
    {
        // Before reading the folder's contents, it is compared with each linked project's
        // directory through isProjectInSameLocation on absolute paths.
        IProjectManager man = PlatformLogicPlugin.getProjectManager();
        Shell shell = Display.getCurrent()
                .getActiveShell();
        List<IPasProject> projectsInWorkSpace = PlatformLogicPlugin.getProjectManager()
                .getProjects();

        // The first project in the same location shows a warning and returns null. An IOException
        // from the comparison is logged and also ends the call with null, so no later project is
        // compared.
        for (IPasProject pasProject : projectsInWorkSpace)
        {
            try
            {

                Path selDirPath = Paths.get(selectedDir.getAbsolutePath());
                Path prjPath = Paths.get(pasProject.getProjectDirectory());

                if (man.isProjectInSameLocation(selDirPath, prjPath))
                {
                    // The selected directory already belongs to a project in the workspace
                    MessageDialog.openWarning(shell, PASMessages.LinkToProject_ProgressDialog_TITLE_TaskName, NLS
                            .bind(PASMessages.LinkToProject_MESSAGE_ProjectAlreadyExistsWithFileNameX, selectedDir.getName()));

                    return null;
                }

            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
                return null;
            }
        }

        // Only files accepted by the PasProject property-file filter are listed; an empty result
        // means the folder is not a project, and the method returns null after an error.
        File[] pasProjectPropFiles = selectedDir.listFiles(new PasProject.PasProjectPropertyFilesFilter());

        if (pasProjectPropFiles.length == 0)
        {
            // 'pasproject.properties' Existence Check failed.
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.LinkToProject_MESSAGE_PasProjectPropertiesDoesNotExist, "pasproject.properties")); //$NON-NLS-1$
            return null;
        }

        // 'pasproject.properties' Name check : the name isn't in lowercase.
        File projFile = pasProjectPropFiles[0];

        // Only the first listed match is examined. It must be named exactly pasproject.properties,
        // and because equals is case-sensitive, a match whose name differs only in case is
        // rejected here.
        if (!projFile.getName().equals("pasproject.properties")) //$NON-NLS-1$
        {
            // 'pasproject.properties' Name check failed.
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.LinkToProject_MESSAGE_InvalidFileName, "pasproject.properties")); //$NON-NLS-1$
            return null;
        }

        // The parent of a file returned by listFiles is the listed folder's own path, so path is
        // selectedDir as given.
        String path = projFile.getParent();

        // The project manager decides whether the folder can be linked. Every result except OK and
        // VERSION_NEEDS_MIGRATION only shows an error and leaves migratedFromVersion null.
        IProjectManager.LinkToProjectResult res = man.canLinkToProjectAt(path);
        ModelVersion migratedFromVersion = null;

        switch (res)
        {
        case PROJECT_NAME_AND_DIRECTORY_NAME_DO_NOT_MATCH:
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    PASMessages.LinkToProject_MESSAGE_ProjectNameAndDirectoryNameDoNotMatch);
            break;
        case WORKSPACE_ALREADY_CONTAINS_THE_SAME_PROJECT:
        {
            File file = new File(path);
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.LinkToProject_MESSAGE_ProjectAlreadyExistsWithFileNameX, file.getName()));
        }
            break;
        case CANNOT_ACCESS_PROJECT:
        {
            File file = new File(path);
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.LinkToProject_MESSAGE_CannotAccessProject, file.getName()));
        }
            break;
        case VERSION_INCOMPATIBLE:
        {
            File file = new File(path);
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.LinkToProject_MESSAGE_IncompatibleVersion, file.getName()));
        }
            break;
        // Migration runs only when the user answers yes. migrateProject is given no target, so it
        // asks for a target folder, migrates into it and links that folder rather than path. A
        // non-null result means the migration ran, and only then are listeners told that project
        // properties changed.
        case VERSION_NEEDS_MIGRATION:
        {
            File file = new File(path);
            boolean upgrade = MessageDialog.openQuestion(
                    shell,
                    PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.LinkToProject_MESSAGE_VersionNeedsMigration, file.getName()));
            if (upgrade)
            {
                migratedFromVersion = migrateProject(path, null, nameHint);

                if (migratedFromVersion != null)
                {
                    PlatformLogicPlugin.getDefault().notifyPASProjectPropertyUpdate();
                }
            }
        }
            break;
        case PROJECT_LOCKED:
        {
            File file = new File(path);
            MessageDialog.openError(
                    shell,
                    PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.ActivateProjectDialog_MESSAGE_AlreadyLocked, file.getName()));
        }
            break;
        case WORKSPACE_ERROR:
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    PASMessages.LinkToProject_MESSAGE_WorkspaceError);
            break;
        // A compatible folder is linked directly with no migrated version, so no migration dialog
        // follows and this method returns null.
        case OK:
            linkToProjectWithUpgradeFirmwareWarning(path, shell, null, nameHint);
            break;
        // Any result not handled above gets the generic invalid-project error, and nothing is
        // linked.
        default:
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    PASMessages.LinkToProject_MESSAGE_InvalidProject);
            break;
        }

        // The completion entry and the view refresh below happen after every branch of the switch,
        // including the error branches.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Adding the project to the project manager (complete)"); //$NON-NLS-1$ //$NON-NLS-2$
        // syncExec blocks until the project view's viewer has refreshed on the UI thread; when the
        // caller is already on that thread, the runnable runs at once.
        Display.getDefault()
                .syncExec(new Runnable() {

                    @Override
                    public void run()
                    {
                        ProjectViewManager.getCommonViewer()
                                .refresh();
                    }
                });

        // Null unless the migration branch ran and migrateProject reported the version it migrated
        // from.
        return migratedFromVersion;
    }

    /**
     * @param pathTo
     * @param shell
     * @param migratedFromModelVersion
     * @param nameHint
     */
    private static void linkToProjectWithUpgradeFirmwareWarning(String pathTo, Shell shell, ModelVersion migratedFromModelVersion,
            String nameHint)
    {
        // The job performs the link itself. JobWithRefresh runs it through this same no-cancel
        // monitor, then applies the PAS Multi check and collects the user management feedback read
        // below.
        LinkToProjectJob linkToProjectJob = new LinkToProjectJob(pathTo, nameHint);
        NoCancelButtonProgressMonitor progressMonitor = new NoCancelButtonProgressMonitor(shell);

        JobWithRefresh job = new JobWithRefresh(linkToProjectJob, shell, progressMonitor, migratedFromModelVersion);

        try
        {
            // Runs in the calling thread (fork false) with cancel disabled. Any failure inside is
            // logged and rethrown unchecked, so callers see a RuntimeException rather than a null
            // result.
            progressMonitor.run(false, false, job);
        }
        catch (InvocationTargetException e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        catch (InterruptedException e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        // Called even when no project was linked; refreshGuiFollowingLink does nothing for a null
        // project.
        refreshGuiFollowingLink(job.getPasProject());

        // A linked project that is not corrupt on disk is closed here, before the activate handler
        // runs further down.
        if (job.getPasProject() != null && !job.getPasProject().isProjectCorruptOnDisk())
        {
            CloseProjectHandler.closeProject(job.getPasProject(), shell);
        }

        // The cancel state is read from the same monitor the job ran in; if it reports
        // cancellation, no migration message is shown and the handler is not run.
        if (!job._progressMonitor.getProgressMonitor().isCanceled())
        {
            // Information is shown only for migrated links, and the source version is compared
            // with R17_VERSION by enum ordinal. Below R17 with non-empty feedback, the feedback is
            // shown, followed by the line separator and the help text. Below R17 with null or
            // empty feedback, the no-protection text is shown. R17 or later gets a plain
            // information box.
            if (migratedFromModelVersion != null)
            {
                if (job.getUserManagementMigrationFeedBack() != null && !job.getUserManagementMigrationFeedBack().isEmpty()
                        && migratedFromModelVersion.ordinal() < ModelVersion.R17_VERSION.ordinal())
                {
                    TrayDialog migrationInfoDialog = new TitleAreaMessageBox(Display.getCurrent()
                            .getActiveShell(), PASMessages.LinkToProject_MESSAGE_MigrationInProgress,
                            PASMessages.LinkToProject_MESSAGE_ActivateToCompleteMigration, (job.getUserManagementMigrationFeedBack())
                                    + System.getProperty("line.separator") + PASMessages.UserManagementMigrationFeedbackHelp, //$NON-NLS-1$
                            HELP_KEY);
                    migrationInfoDialog.open();
                }
                else if (migratedFromModelVersion.ordinal() < ModelVersion.R17_VERSION.ordinal())
                {
                    TrayDialog migrationInfoDialog = new TitleAreaMessageBox(Display.getCurrent()
                            .getActiveShell(), PASMessages.LinkToProject_MESSAGE_MigrationInProgress,
                            PASMessages.LinkToProject_MESSAGE_ActivateToCompleteMigration,
                            PASMessages.UserManagementMigrationNoProtection, HELP_KEY);
                    migrationInfoDialog.open();
                }
                else
                {
                    MessageDialog.openInformation(shell, PASMessages.LinkToProject_MESSAGE_MigrationInProgress,
                        PASMessages.LinkToProject_MESSAGE_ActivateToCompleteMigration);
                }
            }
            if (job.getPasProject() != null)
            {
                try
                {
                    // Runs only when a project was linked. The handler is executed with a null
                    // event, and any exception it throws is printed, not passed on, so the link
                    // stays in place.
                    new ActivateProjectHandler().execute(null);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true when the project has no model, and when the first PAS Multi program among the
     * top-level children has a program, component-block or aspect-block container with content.
     * Classes are matched by fully qualified name, ignoring case, so no compile-time dependency on
     * the multi model is needed.
     */
    public static boolean checkForMulti(IPasProject pasProject)
    {
        // Only the model's direct children are examined; nested objects are reached only inside a
        // PAS Multi program.
        if (pasProject.hasModel())
        {
            // Retrieve Project Model
            Project proj = pasProject.getModel();
            EList<PBaseObject> objects = proj.getChildren();

            // Matching uses the runtime class name of each child, so an object whose class has
            // another name is never counted as a PAS Multi program.
            for (PBaseObject baseObj : objects)
            {
                // FIXME: we should have a more standard way to get class name, e.g: [FullyQualifiedClassName].class.GetName();
                if (baseObj.getClass().getName().equalsIgnoreCase("com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl")) //$NON-NLS-1$
                {
                    EList<PBaseObject> multiChildren = baseObj.getChildren();

                    // A container counts as content when its pageDefinitions feature exists and
                    // holds at least one element, or when it has any model children. For example,
                    // empty programs, component-block and aspect-block containers give false.
                    for (PBaseObject multiChild : multiChildren)
                    {
                        if (multiChild.getClass().getName().equalsIgnoreCase("com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl") //$NON-NLS-1$
                                || multiChild.getClass().getName()
                                        .equalsIgnoreCase("com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypesContainerImpl") //$NON-NLS-1$
                                || multiChild.getClass().getName()
                                        .equalsIgnoreCase("com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypesContainerImpl")) //$NON-NLS-1$
                        {
                            // a programs container keeps its pages in pageDefinitions
                            org.eclipse.emf.ecore.EStructuralFeature pages = multiChild.eClass().getEStructuralFeature("pageDefinitions"); //$NON-NLS-1$
                            // The cast expects a many-valued feature, for which eGet returns a
                            // list. A class without the feature falls through to the children
                            // check.
                            if (pages != null && !((java.util.List<?>) multiChild.eGet(pages)).isEmpty())
                            {
                                return true;
                            }
                            if (multiChild.getChildren() != null && !multiChild.getChildren().isEmpty())
                            {
                                return true;
                            }
                        }
                    }
                    // Returning here means any later top-level children are never inspected, even
                    // other Multi programs.
                    return false;
                }
            }

            // No PAS Multi program among the top-level children means the project has no Multi
            // content.
            return false;
        }
        else
        {
            // In JobWithRefresh this result makes a project without a model be removed from the
            // library as well, whenever the PAS Multi flag is off.
            return true;
        }
    }

    /**
     * Refreshes the project view, clears its selection and focuses its tree after linking to the project
     * 
     * @param pasProject
     */
    static void refreshGuiFollowingLink(IPasProject pasProject)
    {
        // A null project, which means the link did not happen, leaves the view untouched.
        if (pasProject != null)
        {
            ProjectViewManager.getCommonViewer()
                    .refresh();

            // An empty selection clears whatever was selected before the link, so no stale item
            // stays highlighted.
            StructuredSelection nullSelection = new StructuredSelection();
            ProjectViewManager.getCommonViewer()
                    .setSelection(nullSelection, true);

            // Focus goes to the tree widget so keyboard input lands in the project view.
            ProjectViewManager.getCommonViewer()
                    .getTree()
                    .setFocus();
        }
    }

    /**
     * Check if the PAS Multi flag is set to ON or OFF in runconfig.ini
     * 
     * @return true if the PAS Multi flag is set to ON
     */
    @SuppressWarnings("resource")
    private static boolean shouldShowPASMulti()
    {
        // runconfig.ini is read from the installation folder, taken from the file part of the
        // install location URL. The file is read again on every call and nothing is cached.
        String runConfig = new File(Platform.getInstallLocation()
                .getURL()
                .getFile()).getAbsolutePath()
                + File.separator + "runconfig.ini"; //$NON-NLS-1$

        Properties runConfigProps = new Properties();
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(runConfig);
            runConfigProps.load(in);
            // Only a PASMulti value equal to true, ignoring case, gives true: 'TRUE' and 'true'
            // pass, while 'on', '1', a missing key or a missing file all give false.
            if (runConfigProps.getProperty("PASMulti") != null && runConfigProps.getProperty("PASMulti") //$NON-NLS-1$ //$NON-NLS-2$
                    .equalsIgnoreCase("true")) //$NON-NLS-1$
            {
                return true;
            }
        }
        catch (IOException e)
        {
            // A missing or unreadable file is logged and treated as the flag being off.
            ExceptionLogger.logException(e);
        }
        finally
        {
            // The stream is closed in finally so it is released on the early return-true path as
            // well.
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
            }
        }

        return false;
    }

    /**
     * Returns the location of the current user's PAS projects folder; if no location can be found
     * this returns null
     * 
     * @return - the location of the current user's PAS projects location or null if no such
     *         location can be found
     */
    public static String getPasProjectsFolder()
    {
        String pasProjectsFolder = null;
        // Windows.getMyDocumentsDir supplies the user documents folder. The default project
        // subfolder name from the messages is appended after a separator, e.g. D:\Docs plus that
        // name.
        String myDocumentsDir = Windows.getMyDocumentsDir();
        if (myDocumentsDir != null && !myDocumentsDir.isEmpty())
        {
            StringBuilder builder = new StringBuilder();
            builder = builder.append(myDocumentsDir);
            builder = builder.append(File.separator);
            builder = builder.append(PASMessages.NewProjectDialog_DefaultSubDir);
            pasProjectsFolder = builder.toString();
            File file = new File(pasProjectsFolder);
            // The path is returned only when the folder already exists; it is never created here,
            // and a null result leaves the directory dialog without a start folder.
            if (!file.exists())
            {
                pasProjectsFolder = null;
            }
        }
        return pasProjectsFolder;
    }

    /**
     * Migrate a project that cannot be opened directly
     * 
     * @param pathFrom
     *            - the location from where to migrate
     * @return the model version of the project being migrated or null if the migration was not
     *         performed
     */
    static ModelVersion migrateProject(String pathFrom)
    {
        // Passes no target, so the user is asked for one, and no name hint.
        return migrateProject(pathFrom, null, null);
    }

    /**
     * Migrates the project at pathFrom into pathTo, or into a new subfolder of a folder the user
     * picks when pathTo is null, then links the migrated folder. Returns the version migrated
     * from, or null when the migration was refused, cancelled or failed.
     */
    public static ModelVersion migrateProject(String pathFrom, String pathTo, String nameHint)
    {
        // A version that needs the separate migration tool is refused with an error before any
        // folder is chosen.
        String projectVersionStr = MigrationFileUtils.getProjectProperty(pathFrom, IPasProject.Prop.MODEL_VERSION);
        if (ModelVersion.requiresMigrationTool(projectVersionStr))
        {
            Shell shell = Display.getCurrent()
                    .getActiveShell();
            MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.LinkToProject_MESSAGE_ProjectNeedsICMMigrator, new File(pathFrom).getName()));
            return null;
        }
        // without a target, ask the user for the directory to migrate the project into
        if (pathTo == null)
        {
            Shell shell = Display.getCurrent()
                    .getActiveShell();
            DirectoryDialog directoryDlg = new DirectoryDialog(shell);
            directoryDlg.setText(PASMessages.LinkToProject_PickTargetDirectory_TITLE);
            directoryDlg.setFilterPath(getPasProjectsFolder());

        String selectedDirectory = directoryDlg.open();
        if (selectedDirectory == null)
        {
            return null;
        }

            File dirFrom = new File(pathFrom);
            // The target is the chosen folder plus the source folder's name, e.g. source
            // C:\Old\Line1 and chosen D:\New give D:\New\Line1, which must not exist yet.
            pathTo = selectedDirectory + File.separator + dirFrom.getName();
            File dirTo = new File(pathTo);
            if (dirTo.exists())
            {
                MessageDialog.openError(
                        shell,
                        PASMessages.LinkToProjectFailedDialog_TITLE,
                        NLS.bind(PASMessages.LinkToProject_MESSAGE_ProjectAlreadyExistsWithFileNameXInTargetDirectory,
                                dirFrom.getName()));
                return null;
            }
            // Creating and then deleting the target folder checks that it can be made before the
            // migration starts; if mkdir fails, the user is told the project cannot be written
            // there.
            if (dirTo.mkdir())
            {
                dirTo.delete();
            }
            else
            {
                MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                    NLS.bind(PASMessages.LinkToProject_MESSAGE_CannotWriteProject, pathFrom, selectedDirectory));
                return null;
            }
        }

        ModelVersion oldPostMigToolModelVersion = null;
        // Migration and linking both happen inside migrateFrom; the returned version is null when
        // the migration did not complete.
        oldPostMigToolModelVersion = migrateFrom(pathFrom, pathTo, nameHint);

        // a source in the temporary directory is removed after the migration
        if (pathFrom.contains(System.getProperty("java.io.tmpdir"))) //$NON-NLS-1$
        {
            // The test is a substring match on the temporary directory path, and the source is
            // removed whether or not the migration succeeded.
            Utils.removeDirectoryNonGUIThread(pathFrom);
        }
        
        return oldPostMigToolModelVersion;
    }

    /**
     * Runs the migration in a progress dialog and, only when run returns normally, links the
     * migrated folder with the source version so that the migration information is shown.
     */
    private static ModelVersion migrateFrom(String pathFrom, String pathTo, String nameHint)
    {
        Shell shell = Display.getCurrent()
                .getActiveShell();
        ModelVersion migratedFromModelVersion = null;
        boolean migrationSuccess = false;
        // The target version is always the latest model version.
        MigrationRunnable op = new MigrationRunnable(pathFrom, pathTo, ModelVersion.getLatestVersion());
        try
        {
            // fork true runs the migrator off the UI thread while the dialog stays responsive;
            // cancel is disabled.
            new ProgressMonitorDialog(shell).run(true, false, op);
            // versionFrom is read only after run returns normally, because the runnable sets it in
            // its last step.
            migratedFromModelVersion = op.versionFrom();
            migrationSuccess = true;
        }
        catch (InvocationTargetException e)
        {
            // A MigrationException from the runnable arrives wrapped in this exception. Its own
            // message is shown when it is marked for display, otherwise the generic failure text
            // is shown, and in both cases it is logged. Any other cause goes to
            // ExceptionLogger.rethrow.
            if (e.getCause() instanceof MigrationException)
            {
                if (((MigrationException)e.getCause()).displayToUser())
                    MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE, e.getCause().getMessage());
                else
                MessageDialog.openError(shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                        PASMessages.LinkToProject_MESSAGE_FailedToMigrateProject);
                PlatformCorePlugin.getLogger(MigrationHelper.class).error("Internal migration error error", e); //$NON-NLS-1$
            }
            else
            {
                ExceptionLogger.rethrow(e);
            }
        }
        catch (InterruptedException e)
        {
            // An interruption is only logged; migrationSuccess stays false, so nothing is linked
            // and null is returned.
            ExceptionLogger.logException(e);
        }
        if (migrationSuccess)
        {
            linkToProjectWithUpgradeFirmwareWarning(pathTo, shell, migratedFromModelVersion, nameHint);
        }
        return (migratedFromModelVersion);
    }

    /**
     * Helper migration runnable that will migrate the project source directory to a target
     * directory
     */
    private static class MigrationRunnable implements IRunnableWithProgress
    {
        /**
         * The paths and target version are fixed at construction; _versionFrom is written by run
         * and read through versionFrom once the dialog returns.
         */
        private String _pathFrom;
        private String _pathTo;
        private ModelVersion _versionTo;
        private ModelVersion _versionFrom;

        public MigrationRunnable(String pathFrom, String pathTo, ModelVersion modelVersion)
        {
            this._pathFrom = pathFrom;
            this._pathTo = pathTo;
            _versionTo = modelVersion;
        }

        @Override
        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException, MigrationException
        {
            // Both paths must be set; migrateProject fills pathTo before the runnable is built.
            Assert.isTrue(_pathFrom != null && _pathTo != null);
            // ProjectMigrator reports the version the project was migrated from. Because this
            // override can declare only unchecked extra exceptions, a MigrationException reaches
            // migrateFrom wrapped by the progress dialog.
            _versionFrom = ProjectMigrator.migrateProject(_pathFrom, _pathTo, _versionTo, monitor);
        }

        public ModelVersion versionFrom()
        {
            return _versionFrom;
        }
    }

    /**
     * Runs a LinkToProjectJob inside the caller's no-cancel monitor and keeps the linked project
     * and the user management feedback for the caller to read once run has returned.
     */
    private static class JobWithRefresh implements IRunnableWithProgress
    {

        /**
         * _progressMonitor is the same dialog that runs this instance; the caller reads its cancel
         * state through this field afterwards.
         */
        LinkToProjectJob _job;
        Shell _shell;
        NoCancelButtonProgressMonitor _progressMonitor;
        /**
         * Stays null when run returns early, which is why the caller checks it for null as well as
         * for empty.
         */
        private String userManagementMigrationFeedBack;
        private ModelVersion _migratedFromModelVersion;
        private IPasProject pasProject;

        JobWithRefresh(LinkToProjectJob job, Shell shell, NoCancelButtonProgressMonitor progressMonitor,
                ModelVersion migratedFromModelVersion)
        {
            _job = job;
            _shell = shell;
            _progressMonitor = progressMonitor;
            _migratedFromModelVersion = migratedFromModelVersion;
        }

        /**
         * @return the userManagementMigrationFeedBack
         */
        public String getUserManagementMigrationFeedBack()
        {
            return userManagementMigrationFeedBack;
        }

        /**
         * @return the pasProject
         */
        public IPasProject getPasProject()
        {
            return pasProject;
        }

        @Override
        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
        {
            // The task has unknown length, so the monitor shows only busy progress.
            monitor.beginTask(PASMessages.LinkToProject_ProgressDialog_TITLE_TaskName, IProgressMonitor.UNKNOWN);

            // Cleared first so that a failed or cancelled link leaves getPasProject returning
            // null.
            pasProject = null;
            try
            {
                // The link job runs through the same monitor dialog with fork true and cancel
                // disabled, nested inside this run.
                _progressMonitor.run(true, false, _job);
                // A null project means the job linked nothing; this is logged as a cancellation
                // and the run ends with no feedback.
                pasProject = _job.getProjectLinkedTo();

                if (pasProject != null)
                {
                    PlatformCorePlugin
                            .getUserActionsLogger()
                            .log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
                                    "Adding project '" + pasProject.getName() //$NON-NLS-1$
                                            + "' from [" + pasProject.getProjectDirectory() + "] to the project manager, ok pressed on dialog"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                else
                {
                    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Adding project to the project manager cancelled"); //$NON-NLS-1$ //$NON-NLS-2$
                    return;
                }
            }
            catch (InvocationTargetException e)
            {
                // Failures of the job go to ExceptionLogger.rethrow.
                ExceptionLogger.rethrow(e);
            }
            catch (InterruptedException e)
            {
                // An interrupted link is shown to the user and not rethrown, and the run ends
                // with no project and no feedback.
                ExceptionLogger.handledException("Message shown to user: " + PASMessages.LinkToProjectFailedDialog_TITLE, e); //$NON-NLS-1$
                MessageDialog.openError(_shell, PASMessages.LinkToProjectFailedDialog_TITLE, e.getMessage());
                return;
            }

            // The Opening of the project from the 'Library' should be prohibited if the
            // project have at least one Program of type PASMulti and the PASMulti flag is inactive.
            // A warning message should be shown at opening time.
            // If the PASMulti flag in ACS is set to ON. Do nothing.
            if (!shouldShowPASMulti())
            {
                // With the flag off, any project that checkForMulti reports, including one without
                // a model, triggers an error and is deleted from the library through the project
                // manager, with false as the second argument. pasProject keeps its reference
                // afterwards, and feedback is still gathered from it.
                if (checkForMulti(pasProject))
                {
                    MessageDialog.openError(_shell, PASMessages.LinkToProjectFailedDialog_TITLE,
                            PASMessages.PASMultiToggleOFF_ProjectContainsPASMulti);
                    IProjectManager man = PlatformLogicPlugin.getProjectManager();

                    // if its multi, go ahead and remove it from library
                    man.deleteProject(pasProject, false);
                }
            }

            // An interrupted link has already returned, so pasProject is set at this point.
            userManagementMigrationFeedBack = getUserManagementMigrationFeedBack(pasProject);
        }

        /**
         * @param pasProject
         * @return the user management migration feedback, empty if there is none
         */
        private String getUserManagementMigrationFeedBack(IPasProject pasProject)
        {
            // Built from the names of the users in the project's internal user database. The three
            // name cases are checked before the FS_User password case, so that password only
            // matters when neither special user exists.
            String feedbackMsg = ""; //$NON-NLS-1$
            Project project = pasProject.getModel();
            ProjectUserManagement projectManagemnt = (ProjectUserManagement)project.getChild(ProjectUserManagement.class);
            ProjectInternalUserDatabase internaldatabase = projectManagemnt.getProjectInternalDatabase();
            EList<DefinedUser> users = internaldatabase.getUsers();
            List<String> userNames = users.stream().map(PObject::getName).collect(Collectors.toList());
            // Names are matched exactly, e.g. users {ApplicationParametersUser, ReadOnlyUser} give
            // title + L1 + L2 + L2withAppParams, ApplicationParametersUser alone gives title + L1
            // + L2withAppParams, and ReadOnlyUser alone gives title + L1 + L2.
            if (userNames.contains("ApplicationParametersUser") && userNames.contains("ReadOnlyUser")) //$NON-NLS-1$ //$NON-NLS-2$
            {
                feedbackMsg =
                        PASMessages.UserManagementMigrationFeedbackTitle + PASMessages.UserManagementMigrationFeedbackL1
                                + PASMessages.UserManagementMigrationFeedbackL2 + PASMessages.UserManagementMigrationFeedbackL2withAppParams;
            }
            else if (userNames.contains("ApplicationParametersUser") //$NON-NLS-1$
                    && !userNames.contains("ReadOnlyUser")) //$NON-NLS-1$
            {
                feedbackMsg =
                        PASMessages.UserManagementMigrationFeedbackTitle + PASMessages.UserManagementMigrationFeedbackL1
                                + PASMessages.UserManagementMigrationFeedbackL2withAppParams;
            }
            else if (!userNames.contains("ApplicationParametersUser") //$NON-NLS-1$
                    && userNames.contains("ReadOnlyUser")) //$NON-NLS-1$
            {
                feedbackMsg =
                        PASMessages.UserManagementMigrationFeedbackTitle + PASMessages.UserManagementMigrationFeedbackL1
                                + PASMessages.UserManagementMigrationFeedbackL2;

            }
            else
            {
                // A null migrated version, as when a folder is linked without migration, keeps the
                // FS_User check on.
                boolean iterateThroughUsers = true;

                if (_migratedFromModelVersion != null)
                    if (_migratedFromModelVersion.ordinal() >= ModelVersion.R17_VERSION.ordinal())
                        iterateThroughUsers = false;

                // projects migrated from R17 or later need no check of the FS_User password
                if (iterateThroughUsers)
                    for (Iterator<DefinedUser> userIterator = users.iterator(); userIterator.hasNext();)
                    {
                        DefinedUser user = userIterator.next();
                        // FS_User is matched ignoring case, unlike the other names. Its stored
                        // password is compared with encrypting an empty string under that user's
                        // salt, and any mismatch sets the title plus L1 feedback.
                        if (user.getName().equalsIgnoreCase("FS_User")) //$NON-NLS-1$
                        {
                            boolean isEmptyStringPassword = EncryptionUtils.encryptPassword("", user.getSalt()) //$NON-NLS-1$
                                    .equals(user.getPassword());
                            if (isEmptyStringPassword == false)
                            {
                                feedbackMsg = PASMessages.UserManagementMigrationFeedbackTitle + PASMessages.UserManagementMigrationFeedbackL1;
                            }
                        }
                    }
            }

            // An empty result means no feedback, which makes the caller show the no-protection
            // text for a migration from before R17.
            return feedbackMsg;
        }
    }

}
