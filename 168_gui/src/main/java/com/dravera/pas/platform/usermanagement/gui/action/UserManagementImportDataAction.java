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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 *This class is used to import the exported data from the XML file. 
 */
public class UserManagementImportDataAction extends AbstractHandler {

  /**
   * Written by the worker thread and read after run returns. The field is shared across
   * invocations of this handler.
   */
  private String _importResult;

  /*
   * Import the data from the XML file.
   * (non-Javadoc)
   * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
   */
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // Get the active editor
    IWorkbenchPart activePart =
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
    // check the active window
    if ((activePart != null) && (activePart.getClass() == UserManagementEditor.class)) {
      final UserManagementEditor umEditor = (UserManagementEditor) activePart;
      final UserManagementEditorInput editorInput = (UserManagementEditorInput) umEditor.getEditorInput();
      final IPasProject project = editorInput.getPasProject();
      // Get the project user management database.
      final ProjectUserManagement projectDatabase =
          ProjectUserManagementController.getProjectDatabase(project);
      // Get the error message shown in the management form of user page.
      String errorMsg = umEditor.getInternalEditor().getManagedForm().getForm().getMessage();
      // if there exist any errors
      if ((errorMsg != null) && (!errorMsg.isEmpty())) {
        MessageDialog.openError(Display.getCurrent().getActiveShell(),
            "PAS4000",
            UserManagementGUIMessages.EXPORTIMPORT_EDITOR_ERRORS_IN_EDITOR);
        return null;
      }
      // Open confirmation dialog window to make sure the user wants to overwrite the certain items.
      boolean importData = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
          "PAS4000",
          UserManagementGUIMessages.EXPORTIMPORT_OVERWRITE_CONFIRM_MESSAGE);
      // check the return value
      if (importData) {
        // Open the file dialog window.
        FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell());
        fileDialog.setFilterExtensions(new String[] { "*.xml" });
        final String fileName = fileDialog.open();
        // check if selected path is valid
        if (fileName != null) {
          ProgressMonitorDialog monitor =
              new ProgressMonitorDialog(Display.getDefault().getActiveShell());
          monitor.setOpenOnRun(true);
          try {
            // Any exception inside importData becomes the generic failure message, so the result
            // is never left null on that path.
            monitor.run(true, true, new IRunnableWithProgress() {

              public void run(final IProgressMonitor monitor)
                  throws InvocationTargetException, InterruptedException {
                // Reuses the export progress text for the import.
                monitor.beginTask(UserManagementGUIMessages.EXPORTIMPORT_EXPORT_ACTION_MESSAGE,
                    IProgressMonitor.UNKNOWN);
                try {
                  // Import the data from the selected file.
                  _importResult =
                      ExportImportUserManagementController.importData(fileName, project, projectDatabase);
                  monitor.worked(100);
                }
                catch (Exception e) {
                  _importResult = UserManagementGUIMessages.EXPORTIMPORT_IMPORT_FAILED_MESSAGE;
                  // log exception
                  ExceptionLogger
                      .logException(e);
                }
              }
            });
          }
          catch (InvocationTargetException | InterruptedException e) {
            // log exception
            ExceptionLogger
                .logException(e);
            throw new RuntimeException(e);
          }
          // if errors exists while importing the data from the file.
          if (!_importResult.isEmpty()) {
            MessageDialog.openError(Display.getDefault().getActiveShell(), "PAS4000", _importResult);
          }
          // Refresh the tables if no errors exist in importing data.
          else {
            umEditor.getInternalEditor().refreshAllSections();
          }
        }
      }
    }
    return null;
  }
}
