/*
 * Handles the project-wide clean-up command. After the user confirms a warning dialog, it logs a
 * user action and runs the clean-up of the active project under a progress dialog that has no
 * cancel button. A busy indicator is shown for the whole run and released in a finally block, so
 * it is cleared even when the run throws.
 */
package com.dravera.pas.platform.gui.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.logic.cleanupitemswitherrors.CleanupItemsWithErrors;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CleanupItemsWithErrorsHandler extends AbstractHandler implements IHandler {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CleanupItemsWithErrorsHandler.class);
		}
		return logger;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// Display.getCurrent only returns a display on the UI thread, so execute must be invoked
		// there.
		Shell shell = Display.getCurrent().getActiveShell();
		CleanupItemsWithErrorsDialog dlg = new CleanupItemsWithErrorsDialog(shell);
		boolean isOK = dlg.openAndConfirmWarning();
		
		if(isOK){
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Cleaning up all project items with errors"); 
		
			try{
				BusyIndicator.showBusy();			
					
				ProgressMonitorDialog dialog = new NoCancelButtonProgressMonitor(Display.getDefault().getActiveShell());
						// fork=true runs the runnable off the UI thread while the dialog stays
						// responsive; cancelable=false matches the monitor without a cancel
						// button.
						dialog.run(true, false, new IRunnableWithProgress() {						
							@Override
							public void run(IProgressMonitor monitor){
								// The length of the clean-up is unknown, so the monitor shows
								// indeterminate progress.
								monitor.beginTask(PASMessages.ProjectCleanupInProgress, IProgressMonitor.UNKNOWN);	
								// Exceptions from the clean-up are logged here and not propagated,
								// so done is still reached and the dialog closes normally.
								try{
									CleanupItemsWithErrors.sendCleanupEventForActiveProject();
								} catch (Exception e) {
									ExceptionLogger.logException(e);
								}
								monitor.done();
							}	
						});							
					
								
					
			}  catch (InvocationTargetException e) {
				ExceptionLogger.rethrow(e);
			} catch (InterruptedException e) {
				ExceptionLogger.rethrow(e);
			} finally{
				BusyIndicator.showFree();
			}					
		}			
		return null;
	}
}
