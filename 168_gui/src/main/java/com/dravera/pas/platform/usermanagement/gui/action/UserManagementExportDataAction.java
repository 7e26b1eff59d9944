package com.dravera.pas.platform.usermanagement.gui.action;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditor;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditorInput;
import com.dravera.pas.platform.usermanagement.logic.controllers.ExportImportUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 *This class is used export the user management data to XML file.
 */
public class UserManagementExportDataAction extends AbstractHandler {

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // Get the active editor window
    IWorkbenchPart activePart =
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
    // Exact class match, so a subclass of UserManagementEditor does not enable export and the
    // handler returns null silently.
    if ((activePart != null) && (activePart.getClass() == UserManagementEditor.class)) {
      final UserManagementEditor umEditor = (UserManagementEditor) activePart;
      final UserManagementEditorInput editorInput = (UserManagementEditorInput) umEditor.getEditorInput();
      final IPasProject project = editorInput.getPasProject();
      // Editor is dirty, there are unsaved changes in the UserManagement editor.
      if (umEditor.isDirty()) {
        MessageDialog.openWarning(activePart.getSite().getShell(),
            "PAS4000",
            UserManagementGUIMessages.EXPORTIMPORT_EDITOR_DIRTY_ERROR);
        return null;
      }
      // open save file dialog
      FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.SAVE);
      // Set the initial filter path
      fileDialog.setFilterPath("C:\\");
      // Set if the overwrite prompt is needed
      fileDialog.setOverwrite(true);
      // Set the default filename according to the standard name
      fileDialog.setFileName(ExportImportUserManagementController.setDefaultFileName(project));
      fileDialog.setFilterExtensions(new String[] { "*.xml" });
      // The last folder used for this project replaces the C:\ filter path set above, when one is
      // stored.
      String tempFilePathName = ExportImportUserManagementController.getInternalProperty(project);
      if (tempFilePathName == null) {
        tempFilePathName = "C:\\";
      }
      // last referenced folder path
      fileDialog.setFilterPath(tempFilePathName);
      // Open the save file dialog
      final String filename = fileDialog
          .open();
      // A null filename means the dialog was cancelled and nothing is exported.
      if (filename != null) {
        // Set once the export has completed successfully.
        final boolean[] exported = { false };
        // Get he project user management data bases.
        final ProjectUserManagement projectDatabase =
            ProjectUserManagementController.getProjectDatabase(project);

        ProgressMonitorDialog monitor = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
        monitor.setOpenOnRun(true);
        try {
          // Forks the export off the UI thread and allows cancelling. Only the thread is
          // interrupted; exportData is never told to stop.
          monitor.run(true, true, new IRunnableWithProgress() {

            public void run(final IProgressMonitor monitor)
                throws InvocationTargetException, InterruptedException {
              monitor.beginTask(UserManagementGUIMessages.EXPORTIMPORT_EXPORT_ACTION_MESSAGE,
                  IProgressMonitor.UNKNOWN);
              // Export errors are logged here and reported to the user once the dialog has
              // closed.
              try {
                // Export the data to the selected location.
                ExportImportUserManagementController.exportData(projectDatabase, filename);
                exported[0] = true;
                monitor.worked(100);
              }
              catch (Exception e) {
                // log exception
                ExceptionLogger
                    .logException(e);
              }
            }
          });
          // The folder is remembered only when the export has succeeded.
          if (exported[0]) {
            ExportImportUserManagementController.setInternalProperty(project, filename);
          }
          else {
            MessageDialog.openError(activePart.getSite().getShell(), "PAS4000",
                UserManagementGUIMessages.EXPORTIMPORT_EXPORT_FAILED_MESSAGE);
          }
        }
        catch (InvocationTargetException | InterruptedException e) {
          // log exception
          ExceptionLogger
              .logException(e);
          // Only the dialog's own failures or an interruption reach this point, and they are
          // rethrown unchecked.
          throw new RuntimeException(e);
        }
      }
    }

    return null;
  }

}
