package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.CommandException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.ui.action.AbstractActionHandler;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Action handler which is implemented by calling
 * executeCommand on the handler service with the command id specific to the action.
 */
public class DelegatingActionHandler extends AbstractActionHandler  {

  private String _commandId;
  
  /**
   * Adapts a GMF action to a workbench command, so enablement and handling come from whatever
   * handler is bound to the command id.
   */
  public DelegatingActionHandler(IWorkbenchPage workbenchPage, String commandId) {
    super(workbenchPage);
    _commandId = commandId;
  }
  
  @Override
  public void refresh() {
    // Nothing to refresh; the delegated command decides what happens when it is executed.
  }

  @Override
  protected void doRun(IProgressMonitor progressMonitor) {
    // Needs an active workbench window; with none open the call chain fails before the command
    // runs.
    IHandlerService handlerService = (IHandlerService)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getService(IHandlerService.class);
    try {
      handlerService.executeCommand(_commandId, null);
    }
    catch (ExecutionException | 
        NotDefinedException | 
        NotEnabledException | 
        NotHandledException e) {
      // Rethrow as an unchecked exception
      throw new RuntimeException (((CommandException) e).getMessage());
    }
  }

}
