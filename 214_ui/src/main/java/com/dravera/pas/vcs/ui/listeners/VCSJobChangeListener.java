/*
 * Reacts to finished Eclipse jobs and handles only the SVN checkout job that carries the given
 * operation. After a successful checkout it checks for a project marker file. It then asks the
 * project manager whether the checked-out folder can be linked, and either migrates it through the
 * system temp directory or links and activates it on the UI thread. A failed checkout or an
 * exception removes the project from the workspace and deletes its folder. After handling the
 * checkout job, the listener unregisters itself from the global job manager and refreshes the
 * project viewer.
 */
package com.dravera.pas.vcs.ui.listeners;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.ActivateProjectHandler;
import com.dravera.pas.platform.gui.internal.custom.handlers.CloseProjectHandler;
import com.dravera.pas.platform.gui.internal.custom.handlers.MigrationHelper;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.internal.jobs.LinkToProjectJob;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.team.svn.core.SVNMessages;
import org.eclipse.team.svn.core.operation.IActionOperation;
import org.eclipse.team.svn.core.utility.FileUtility;

public class VCSJobChangeListener extends JobChangeAdapter {

  public final static String PROJ_SVN_DIR = ".svn";
  public final static String PROJ_SVN_TMP_DIR = PROJ_SVN_DIR + "/tmp";
  private final String _checkoutJob;
  private String _projectName;
  private IActionOperation _svnOperation;
  private String _checkoutLocation;

  public VCSJobChangeListener(String projectName, IActionOperation svnOperation, String location) {
    // The checkout job is recognised only by its name, so this localized text must equal the name
    // the SVN plug-in gives its checkout job.
    _checkoutJob = SVNMessages.getString(SVNMessages.Operation_CheckOut);
    _projectName = projectName;
    _svnOperation = svnOperation;
    _checkoutLocation = location;
  }

  @Override
  public void done(IJobChangeEvent event) {

    // only handle the checkout job
    Job currentJob = event.getJob();
    // Any other job leaves the listener registered, so it keeps waiting for the checkout to
    // finish.
    if ((_checkoutJob.equals(currentJob.getName())) && (_svnOperation != null)) {
      if (_svnOperation.getStatus().isOK()) {
        try {
          // check the file to be a pas project
          String checkedOutProjectPath = _checkoutLocation + File.separator + _projectName;
          boolean isProjectLocation = new File(checkedOutProjectPath + File.separator + "pasproject.properties").exists();
          if (!isProjectLocation) {
            displayError(_projectName);
          } else {
            IProjectManager.LinkToProjectResult result = PlatformLogicPlugin.getProjectManager().canLinkToProjectAt(checkedOutProjectPath);
            switch (result) {
              case VERSION_NEEDS_MIGRATION:
                // Migration needs the original path to be free, so the checked-out tree is moved
                // to tmpdir/projectName and migrated back into checkedOutProjectPath.
                String javaTmpDir = System.getProperty("java.io.tmpdir");
                String migrateTo = checkedOutProjectPath;
                final File migrateFrom = new File(javaTmpDir, _projectName);
                // Commons IO moveDirectory fails if the destination already exists, so any
                // leftover folder from an earlier run is deleted first.
                FileUtils.deleteDirectory(migrateFrom);
                FileUtils.moveDirectory(new File(checkedOutProjectPath), migrateFrom);
                // syncExec blocks this job thread until the migration on the UI thread has
                // returned.
                Display.getDefault().syncExec(() -> MigrationHelper.migrateProject(migrateFrom.getAbsolutePath(), migrateTo, null));
                break;
              case OK:
                Display.getDefault().syncExec(() -> addNewProject(checkedOutProjectPath));
                break;
              default:
                displayError(_projectName);
                break;
            }
          }
        } catch (Exception e) {
          // Failures in the checks, moves or migration remove any partial project and its files
          // before the error dialog is shown.
          cleanUpWorkspace(_projectName);
          displayError(_projectName);
          ExceptionLogger.logException(e);
        } finally {
          // Runs even after an exception, so a handled checkout job unregisters the listener in
          // the success path too.
          Job.getJobManager().removeJobChangeListener(this);
        }
      } else {
        // A failed checkout status only cleans up here; no error dialog is opened on this path.
        cleanUpWorkspace(_projectName);
        Job.getJobManager().removeJobChangeListener(this);
      }
      Display.getDefault().syncExec(refreshGUI());
    }
  }

  private void addNewProject(String projectCheckoutLocation) {
    final LinkToProjectJob linkToProjectJob = new LinkToProjectJob(projectCheckoutLocation, null);
    try {
      // Passing true and false forks the job and offers no cancel button.
      new NoCancelButtonProgressMonitor(Display.getDefault().getActiveShell()).run(true, false, linkToProjectJob);

      // A null result means nothing was linked, so closing, selecting and activating are all
      // skipped.
      IPasProject pasProject = linkToProjectJob.getProjectLinkedTo();
      if (pasProject != null) {
        CloseProjectHandler.closeProject(pasProject, Display.getCurrent().getActiveShell());
        setSelection(pasProject);
        try {
          new ActivateProjectHandler().execute(null);
        } catch (Exception e) {
          ExceptionLogger.logException(e);
          ExceptionLogger.rethrow(e);
        }
      }
    } catch (final InvocationTargetException | InterruptedException e) {
      ExceptionLogger.logException(e);
      ExceptionLogger.rethrow(e);
    }
  }

  private void setSelection(IPasProject pasProject) {
    final StructuredSelection nullSelection = new StructuredSelection();
    final StructuredSelection initialSelection = new StructuredSelection(pasProject);
    /**
     * Workaround to really force the Selection
     */
    ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
    ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);
    ProjectViewManager.getCommonViewer().getTree().forceFocus();
  }

  private void displayError(String failedProjectName) {
    Display.getDefault().syncExec(() -> {
      ProjectViewManager.getCommonViewer().refresh();
      // NLS.bind fills the placeholders of the SVN error text with the project name.
      String message = NLS.bind(SVNMessages.OPERATION_ERROR, failedProjectName);
      MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.DefaultDialogHeader_TITLE, message);
    });
  }

  private void cleanUpWorkspace(final String projectName) {
    try {
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
      if (pasProject!=null){
        PlatformLogicPlugin.getProjectManager().removeProject(pasProject);
        // The first argument forces the delete even if the Eclipse project is out of sync with the
        // file system.
        pasProject.getEclipseProject().delete(true,null);
      }
    } catch (Exception ex) {
      ExceptionLogger.logException(ex);
      // Because this rethrows, the directory delete below is skipped when unregistering or
      // deleting the project fails.
      throw new RuntimeException(ex);
    }
    // The folder path is built with "/" here, while done() uses File.separator for the same
    // folder.
    File projectDirectory = new File(_checkoutLocation + "/" + projectName);
    FileUtility.deleteRecursive(projectDirectory);
  }

  private Runnable refreshGUI() {

    Runnable refreshGUIRunnable = new Runnable() {

      @Override
      public void run() {
        ProjectViewManager.getCommonViewer().refresh();
      }

    };
    // Each call creates a new Runnable that only refreshes the project viewer when run.
    return refreshGUIRunnable;
  }
}
