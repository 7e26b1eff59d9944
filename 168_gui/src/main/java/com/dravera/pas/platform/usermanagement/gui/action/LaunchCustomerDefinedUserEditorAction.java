/*
 * Opens the user management editor through UserManagementGuiLauncher, and can be reached either as
 * a command handler through execute or as a workbench window action delegate through run. Only the
 * command path writes a user-action log entry before launching; run launches directly. The logger
 * is created on the first getLogger call and reused after that.
 */
package com.dravera.pas.platform.usermanagement.gui.action;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.usermanagement.gui.launch.UserManagementGuiLauncher;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/*
 * launch the customer defined user editor.
 */
public class LaunchCustomerDefinedUserEditorAction extends AbstractHandler
    implements IWorkbenchWindowActionDelegate {

  private static Logger _logger = null;

  // getting logger object
  public static Logger getLogger() {
    if (_logger == null) {
      // Created on first request only; later calls return this same instance.
      _logger = PlatformCorePlugin.getLogger(LaunchCustomerDefinedUserEditorAction.class);
    }

    return _logger;
  }

  @Override
  public void dispose() {
  }

  @Override
  public void init(IWorkbenchWindow window) {
  }

  @Override
  public void run(IAction action) {
    UserManagementGuiLauncher.launchUserManagementEditor();
  }

  @Override
  public void selectionChanged(IAction action, ISelection selection) {
  }

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // Records the opening on the platform's user-actions logger before the editor is launched.
    PlatformCorePlugin.getUserActionsLogger().log(
        Level.toLevel("USER_ACTION"),
        "Opening the customer defined user editor");
    UserManagementGuiLauncher.launchUserManagementEditor();
    // The handler produces no result value for the command framework.
    return null;
  }

}
