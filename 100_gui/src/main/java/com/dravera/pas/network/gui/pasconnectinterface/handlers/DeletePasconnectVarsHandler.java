/*
 * Removes the PasconnectInterfaceVar elements of the current selection from the project of the
 * active editor. execute first filters the selection and asks for confirmation. It then has the
 * project's PasconnectInterfaceController remove the variables inside a progress dialog that has
 * no cancel button. The busy indicator is shown for as long as the removal runs.
 */
package com.dravera.pas.network.gui.pasconnectinterface.handlers;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for deleting all instances of PASconnect variables found in the selection.
 * 
 * 
 */
public class DeletePasconnectVarsHandler extends AbstractHandler {
	
	/**
	 * Created on first use by getLogger, not when the class loads.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeletePasconnectVarsHandler.class);
		}
		return logger;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Get selection from workspace
		ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
		
		// Check if selection is instance of IStructuredSelection
		if (!(selection instanceof IStructuredSelection)) {
			return null;
		}
		else {
			// Filter selection for PasconnectVars
			final Collection<PasconnectInterfaceVar> pasconnectVars = 
					(Collection<PasconnectInterfaceVar>) ((IStructuredSelection) selection).toList().stream().
							filter(c -> c instanceof PasconnectInterfaceVar).
							map(d -> (PasconnectInterfaceVar) d).
							collect(Collectors.toList());
			// No PASconnect variables selected, nothing to do
			if (pasconnectVars.isEmpty()) {
				// The filter above drops other element types, so a selection holding only those
				// ends here before any dialog opens.
				return null;
			}
			Shell shell = HandlerUtil.getActiveShellChecked(event);
			// Open dialog to inform user about the consequences of removing the PASconnectVars  
			if (showMessageDialog(shell) != 0) {
				// Any return code other than 0, the index of the OK button, stops before anything
				// is removed.
				return null;
			}
			
			// Get the pasProject of the active editor
			IEditorInput editorInput = HandlerUtil.getActiveEditorInputChecked( event );
			IPasProject pasProject = (IPasProject) editorInput.getAdapter(IPasProject.class);
			// Prepare controller for removing the PasconnectVariables
			PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(pasProject);
			// Starting of removing
			BusyIndicator.showBusy();
			
			// The progress dialog is parented to the default display's active shell, not to the
			// shell fetched for the warning.
			ProgressMonitorDialog monitor = new NoCancelButtonProgressMonitor(Display.getDefault().getActiveShell());
			
			IRunnableWithProgress runnable = new IRunnableWithProgress() {
			
				@Override
				public void run(IProgressMonitor progressMonitor) throws InvocationTargetException, InterruptedException {
					// With an unknown amount of work, the progress dialog shows no fixed
					// percentage.
					progressMonitor.beginTask(PASMessages.MigrationErrorStatus_BUSY, IProgressMonitor.UNKNOWN);
					
					controller.removeVariables(pasconnectVars);
				}
			};
			try {
				// Passing true runs the runnable in a separate thread, and false makes it not
				// cancelable. run returns after removeVariables has finished. An
				// InvocationTargetException or InterruptedException ends the call like a normal
				// return.
				monitor.run(true, false, runnable);
			} catch (InvocationTargetException exc) {
			} catch (InterruptedException exc) {
			} finally {
				// The finally block pairs showFree with the earlier showBusy on every path out of
				// the try.
				BusyIndicator.showFree();
			}
		}
		return null;
	}
	
	/**
	 * Opens a modal warning titled "PAS4000" with OK and Cancel buttons, OK being the default. It
	 * returns the index of the button pressed.
	 */
	private int showMessageDialog(Shell shell) {
		// setup the buttons
		String[] buttons = { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL };
		// Show Warnings
		MessageDialog errorDialog  = new MessageDialog(shell, "PAS4000", null, 
													   PasconnectInterfaceMessages.PasconnectInterface_Dialog_RemoveWarning,
													   MessageDialog.WARNING, buttons, 0 );
		errorDialog.open();
		return errorDialog.getReturnCode();
	}
}
