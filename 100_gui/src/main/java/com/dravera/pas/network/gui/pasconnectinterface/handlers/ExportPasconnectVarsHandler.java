/*
 * Writes the project's variables to a PASconnect export file and reports the outcome in a message
 * dialog. execute runs the work in a forked progress dialog without a cancel button. The installed
 * PASconnect version selects the provider, which collects the variables, groups them per device
 * and exports them. If the collected map has any keys, a dialog listing them must be confirmed
 * first. Results leave the worker thread through the single-element dialogType array and
 * msgBuilder, which execute reads after run returns.
 */
package com.dravera.pas.network.gui.pasconnectinterface.handlers;

import com.dravera.pas.network.gui.pasconnectinterface.dialogs.PasconnectInterfaceInvalidVarsDialog;
import com.dravera.pas.network.gui.pasconnectinterface.editor.PasconnectInterfaceEditorInput;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.PASconnectProviderService;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for exporting all variables  for PASconnect
 * 
 * 
 */
public class ExportPasconnectVarsHandler extends AbstractHandler {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ExportPasconnectVarsHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// This is the non-checked lookup, so a missing input, or an input of another type, makes
		// the command do nothing.
		IEditorInput selection = HandlerUtil.getActiveEditorInput(event);
		
		if ((selection instanceof PasconnectInterfaceEditorInput)) {
			final IPasProject pasProject = ((PasconnectInterfaceEditorInput)selection).getPasProject();
			Display display = Display.getCurrent();
			final Shell shell = display.getActiveShell();
			
			// The value -1 means no outcome message. It stays -1 when the invalid-variables dialog
			// returns any code other than 0.
			final int[] dialogType = {-1};
			final StringBuilder msgBuilder = new StringBuilder();
			
			try {
				
				// Shows a progress dialog while the export is running
				NoCancelButtonProgressMonitor dialog = new NoCancelButtonProgressMonitor(shell);
				
				dialog.run(true, false, new IRunnableWithProgress() {
					@Override
					public void run(IProgressMonitor progressMonitor) throws InvocationTargetException, InterruptedException {
						progressMonitor.beginTask(
						PASMessages.GeneratePASconnectFileDialog_MESSAGE_Progress, IProgressMonitor.UNKNOWN);
						// Check the installed PASconnect version and use a specific manager for this
						String version = PASconnectUtils.getPASconnectVersion(pasProject);
						IPASconnectProviderInterface model = PASconnectProviderService.getPASconnectManager(version);
						try {
							Map<String, Link> variables = model.collectExportVariables(pasProject);
							Map<String, List<IPASconnectVar>> varsPerDevice = model.getPasconnectVars(pasProject, variables, null);
							Collection<String> invalidPasconnectVars = variables.keySet();
							if (!invalidPasconnectVars.isEmpty()) {
								final int[] code = new int[1];
								// The runnable runs off the UI thread, so the dialog is opened
								// through syncExec. syncExec blocks until the dialog closes and
								// puts its return code into code[0].
								Display.getDefault().syncExec(new Runnable() {
									@Override
									public void run() {
										code[0] = new PasconnectInterfaceInvalidVarsDialog(shell, pasProject, invalidPasconnectVars).open();
									}
								});
								// Returning here skips the export and leaves dialogType at -1, so
								// no message is shown.
								if (code[0] != 0)
									return;
							}
							String file = model.export(pasProject, varsPerDevice);
							// The file string returned by export fills the placeholder of the
							// created-file message.
							String message = NLS.bind(PASMessages.GeneratePASconnectFileDialog_MESSAGE_FileCreated, file);
							msgBuilder.append(message);
							dialogType[0] = MessageDialog.INFORMATION;
						} catch (Exception e) {
							// Any exception from collecting or exporting is logged and becomes the
							// generic unexpected-error message, shown after the progress dialog
							// closes.
							getLogger().error(e.getMessage(), e);
							String msg = PASMessages.GeneratePASconnectFileDialog_MESSAGE_UnexpectedError;
							msgBuilder.append(msg);
							dialogType[0] = MessageDialog.ERROR;
						}											
					}
				});
				if (dialogType[0] > -1) {
					MessageDialog.open(dialogType[0],
							   shell,
							   PASMessages.GeneratePASconnectFileDialog_TITLE, 
							   msgBuilder.toString(),
							   0);
				}
			} 
			catch (Exception e) {
				// Reached when the progress dialog run itself fails. One case is an exception
				// thrown by the version or provider lookup, which sits outside the inner try. The
				// exception's localized message is shown as it is.
				ExceptionLogger.logException(e);
				MessageDialog.openError(shell, PASMessages.GeneratePASconnectFileDialog_TITLE, e.getLocalizedMessage());
			}
		}
		return null;
	}
}
