/*
 * Links a project folder on disk into the workspace and prepares it for use. run builds a
 * description from the folder's .project file via getProjectDescription, which may ask the user on
 * the UI thread for another name when a same-named workspace project lives elsewhere; a null
 * description ends run without linking. An already locked linked project is closed again and an
 * error dialog names the lock holder. Otherwise it is locked, its migration flag settled, marked
 * as linked and possibly flagged as restored with units. getProjectLinkedTo returns the result,
 * which is null if run stopped early.
 */
package com.dravera.pas.platform.gui.internal.jobs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.RestoreHandler;
import com.dravera.pas.platform.gui.internal.dialogs.ProjectWithTheSameNameDialog;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.ProjectSameNameUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class LinkToProjectJob implements IRunnableWithProgress
{

    /**
     * Created lazily on the first getLogger call and shared by all instances.
     */
    private static Logger logger = null;

    /*
     * The directory for the project being linked to.
     */
    private String _path;
    /*
     * The hint passed to the dialog for a project with the same name.
     */
    private final String _hint;
    /**
     * Set by run once the project manager links the description; it stays null before run and when
     * the user cancels the rename dialog.
     */
    private IPasProject projectLinkedTo;

    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(LinkToProjectJob.class);
        }
        return logger;
    }

    public LinkToProjectJob(String thePath, String hint)
    {
        _path = thePath;
        _hint = hint;
    }

    /**
     * Taken from the active workbench window when the job is constructed; it posts the
     * locked-project dialog and supplies the parent shell for both dialogs.
     */
    private Display display = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getWorkbench().getDisplay();

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void run(IProgressMonitor monitor) throws RuntimeException
    {
        // Total work is unknown, so the monitor shows indeterminate progress and no worked units
        // are reported.
        monitor.beginTask(PASMessages.LinkToProject_ProgressDialog_TITLE_TaskName,
                          IProgressMonitor.UNKNOWN);
        IProjectManager man = PlatformLogicPlugin.getProjectManager();
        // Method below gets a project description
        IProjectDescription desc = getProjectDescription(_path, _hint);

        // Null here means the user cancelled the rename dialog for a same-named project, so
        // nothing is linked and projectLinkedTo is left unchanged.
        if (desc == null)
            return;

        // The project manager creates the workspace project from the possibly renamed description,
        // and every later step acts on the returned project.
        projectLinkedTo = man.linkToProject(desc);

        // Do not lock the project if it already locked
        if (projectLinkedTo.isProjectLocked())
        {

            // Closing opened Eclipse project..Workspace
            // needs to be clean to Link To Project
            PlatformLogicPlugin.getProjectManager().closeOpenedEclipseProject(projectLinkedTo);
            // Open Information dialog for project already locked
            display.syncExec(displayInformation(
                               PASMessages.LinkToProjectFailedDialog_TITLE,
                               NLS.bind(PASMessages.ActivateProjectDialog_MESSAGE_AlreadyLocked,
                                                projectLinkedTo.getName(),
                                                ((PasProject) projectLinkedTo).getLockedByUserName())));
        }
        else
        {

            // Locking happens only in this branch, so a project already locked by another user is
            // not relocked by this job.
            projectLinkedTo.lock();

            // Backward Compatibility (for importing previous versions)
            // determine if backward compatibility calculation for MIGRATED_AND_SYNCED needs to occur
            String storedMigrationState = projectLinkedTo.getInternalProperty(IPasProject.Prop.MIGRATED_AND_SYNCED.toString());
            // Only the exact text false, in any case, triggers the recalculation; a missing
            // property (null) or true leaves the flag untouched.
            if ("false".equalsIgnoreCase(storedMigrationState)) //$NON-NLS-1$
            {
                // Build state is read once and decides the new flag. With no build needed,
                // MIGRATED_AND_SYNCED becomes true. With a build pending, false is written again,
                // so this check repeats on the next link.
                boolean buildRequiredBeforeReconcile = projectLinkedTo.isBuildRequired(); // Make note of build state
                try
                {
                    if (!buildRequiredBeforeReconcile)
                    {
                        projectLinkedTo.setInternalProperty(IPasProject.Prop.MIGRATED_AND_SYNCED.toString(), Boolean.TRUE.toString());
                    }
                    else
                    {
                        projectLinkedTo.setInternalProperty(IPasProject.Prop.MIGRATED_AND_SYNCED.toString(), Boolean.FALSE.toString());
                    }

                }
                catch (Exception e)
                {
                    // A failure is logged twice, to the exception log and to this class's logger,
                    // and linking then continues with the flag unchanged.
                    ExceptionLogger.logException(e);
                    LinkToProjectJob.getLogger().error("Unable to calculate project CRC.", //$NON-NLS-1$
                                                       e);
                }
            }

            /*
             * After linking to project set a property to check later during restore.
             */
            if (projectLinkedTo.getEclipseProject() != null)
            {
                try
                {
                    // Qualifier and local name are both linked, so any code reading this marker
                    // must use the same pair; a CoreException while storing it is only logged.
                    QualifiedName propertyName = new QualifiedName("linked", "linked"); //$NON-NLS-1$ //$NON-NLS-2$
                    projectLinkedTo.getEclipseProject().setPersistentProperty(propertyName,
                                                                              Boolean.toString(true));
                }
                catch (CoreException e)
                {
                    ExceptionLogger.logException(e);
                }
            }

            // Element 2 of the last restore details is compared with the project name; null
            // details skip the check entirely.
            String[] restoreDetails = RestoreHandler.getLastRestoreDetails();
            // Both conditions must hold: the linked project has the name recorded by the last
            // restore, and its license credit amount is positive. For example, a credit of 0
            // leaves RESTORED_WITH_PAS_UNITS unset.
            if ((restoreDetails != null && restoreDetails[2].equals(projectLinkedTo.getName()))
                && (LicenseManager.getInstance(projectLinkedTo).getProjectLicense().getProjectCredit().getAmount() > 0L))
            {
                projectLinkedTo.setProperty(IPasProject.Prop.RESTORED_WITH_PAS_UNITS,
                                            Boolean.toString(true));
            }

        }

    }

    /**
     * Meaningful only after run returns, and null if run ended before linking.
     */
    public IPasProject getProjectLinkedTo()
    {
        return projectLinkedTo;
    }

    /**
     * Runnable to display the information message dialog
     * 
     * @param title title bar information of the dialog
     * @param informationMessage information displayed
     */
    private Runnable displayInformation(final String title, final String informationMessage)
    {

        // Uses MessageDialog.openError, so the lock message appears as an error dialog parented to
        // the display's active shell. run executes it with syncExec and waits until it closes.
        Runnable LinkToProjectRefreshRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                MessageDialog.openError(display.getActiveShell(), title, informationMessage);
            }

        };
        return LinkToProjectRefreshRunnable;
    }

    /**
     * Get the description for the project based on the path and hint specified when creating the
     * object of this class.
     */
    private IProjectDescription getProjectDescription(String projectPath, String hint)
    {
        IProjectManager man = PlatformLogicPlugin.getProjectManager();

        IWorkspace wsp = ResourcesPlugin.getWorkspace();
        try
        {
            // The description is read from the .project file directly inside the given folder,
            // e.g. /work/Mixer/.project for the path /work/Mixer. A missing or unreadable file
            // raises a CoreException, which is handled below.
            IProjectDescription desc = wsp.loadProjectDescription(new Path(projectPath
                                                                           + File.separator
                                                                           + ".project")); //$NON-NLS-1$
            String projectName = desc.getName();

            // Collect the workspace projects whose model name matches the incoming project name
            List<String> sameProjectNames = new ArrayList<String>();
            List<IPasProject> projectsInWorkSpace = PlatformLogicPlugin.getProjectManager().getProjects();

            for (IPasProject pasProject : projectsInWorkSpace)
            {
                // Matching compares the workspace project's model name, ignoring case, with the
                // name stored in the incoming .project.
                if (projectName.equalsIgnoreCase(ProjectSameNameUtils.getProjectModelName(pasProject)))
                {

                    java.nio.file.Path descPath = Paths.get(desc.getLocationURI());
                    java.nio.file.Path eclPrjPath = Paths.get(pasProject.getEclipseProject().getLocationURI());
                    // Absolute path of incoming project path and existing project path are same
                    if (man.isProjectInSameLocation(descPath, eclPrjPath))
                    {
                        // Same name and same location means this folder is already known, so the
                        // description is returned unchanged and no rename is offered.
                        return desc;
                    }

                    // The workspace name, not the model name, is recorded here, and only that name
                    // is tested against the incoming name in the next loop.
                    sameProjectNames.add(pasProject.getName());
                }
            }
            for (String samePrjName : sameProjectNames)
            {
                // A rename is offered only when a recorded workspace name equals the incoming name
                // ignoring case. For example, incoming Mixer with an existing mixer in another
                // folder opens the dialog once, and then the loop stops.
                if (samePrjName.equalsIgnoreCase(desc.getName()))
                {
                    String newDisplayName = getUniqueProjectName(projectName, hint);
                    if (newDisplayName != null)
                    {
                        desc.setName(newDisplayName);
                    }
                    else
                    {
                        // Cancelling the dialog turns the result into null, which makes run return
                        // without linking.
                        desc = null;
                    }
                    break;
                }
            }
            return desc;

        }
        catch (CoreException | IOException e)
        {
            ExceptionLogger.logException(e);
            String msg = "Failed to link to project at " + _path; //$NON-NLS-1$
            getLogger().error(msg, e);
            // Load or location failures become a RuntimeException carrying the path, which
            // propagates out of run to whoever runs the runnable.
            throw new RuntimeException(msg, e);
        }
    }

    private String getUniqueProjectName(final String projectName, final String hint)
    {

        // A one-element array lets the anonymous Runnable pass the chosen name back out, because a
        // captured local variable cannot be reassigned.
        final String[] projectDisplayName = new String[1];
        // syncExec blocks the calling thread until the modal dialog closes on the UI thread, so
        // the array is filled before it is read.
        Display.getDefault().syncExec(new Runnable()
        {

            @Override
            public void run()
            {

                ProjectWithTheSameNameDialog dialog = new ProjectWithTheSameNameDialog(display.getActiveShell(),
                                                                                       projectName,
                                                                                       hint);

                // Only OK stores a name; any other way of closing leaves element 0 null, which the
                // caller treats as a cancel.
                if (dialog.open() == Window.OK)
                {
                    projectDisplayName[0] = dialog.getNewDisplayName();
                }
            }
        });
        return projectDisplayName[0];
    }

  
}
