/*
 * Takes the user from a network scan to the UAI online editor. execute first offers to save dirty
 * editors, stops if another online activity is running, and records the active project so it can
 * be restored. It then runs UAINetworkScanJob in a progress dialog, lets the user confirm the
 * found devices in ChooseDevicesDialog, and runs UAIOnlineJob with that list in the same dialog.
 * When the workbench is running, that job is also the editor input and is opened in the multi-page
 * editor; execute returns true then and null when it stops earlier.
 */
package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.custom.handlers.ActivateProjectHandler;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.gui.view.ChooseDevicesDialog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class UAIOnlineHandler extends AbstractHandler {
	private static Logger logger = null;

	/**
	 * Project active when execute started. It is restored after UAIOnlineJob runs and then
	 * cleared, so the finally block restores it again only on paths that left it set.
	 */
	private IPasProject _oldProject;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(UAIOnlineHandler.class);
		}
		return logger;
	}

	public UAIOnlineHandler() {

	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Declining the save prompt ends the command before anything is scanned; accepting runs
		// the save-all action for the active window.
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
			if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
					Messages.UAIOnlineHandler_UAI_Online_Title, Messages.UAIOnlineHandler_UAI_Online_Save_All)) {
				return null;
			}
			PASSaveAllAction saveaction = PASSaveAllAction.getInstance(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow());
			saveaction.run();
		}

		Shell shell = Display.getDefault().getActiveShell();

		try {
			// If online actions is currently running, then exit out
			boolean booleanOnlineActivityInProgress = OnlineOpenEditorActivityUtil
					.isOnlineActivityInProgress(PASMessages.OnlineActivity_Cannot_Download_Message);
			if (booleanOnlineActivityInProgress) {
				return null;
			}
			// make a note of what the current project state is so it can be restored after the UAI operation
			_oldProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

			ProgressMonitorDialog progressdialog = new ProgressMonitorDialog(shell);

			UAINetworkScanJob networkScan = new UAINetworkScanJob();
			// With fork and cancelable both true, the scan runs off the UI thread with a cancel
			// button; an exception thrown inside the runnable comes back as
			// InvocationTargetException, which is handled below.
			progressdialog.run(true, true, networkScan);

			// Cancel is checked first because a cancelled scan still reports success.
			if (networkScan.hasCancelled()) {
				return null;
			}
			if (!networkScan.hasSucceeded()) {
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
						Messages.UAIOnlineHandler_UAI_Online_Title,
						Messages.UAIOnlineHandler_UAI_Online_Problem_Initialising);
				return null;
			}

			ArrayList<NetworkOnlineDeviceEntry> devices = networkScan.getDeviceList();
			// A null or empty scan result asks whether to go on anyway. Example: a scan that finds
			// no devices, answered yes, still shows the chooser with an empty list, and
			// UAIOnlineJob then queries MY PC because its list is empty.
			if ((devices == null) || (devices.size() == 0)) {
				boolean exportAnyway = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
						Messages.UAIOnlineHandler_UAI_Online_Title,
						Messages.UAIOnlineHandler_UAI_NetworkScan_NoDevices);
				if (getLogger().isTraceEnabled()) {
					getLogger().trace("UAI- Generate Debug Data - Network scan returned no devices");
				}
				if (!exportAnyway) {
					return null;
				}
			}

			// selectDevices hands back the list it was given, so the job receives the devices as
			// the chooser left them; a null list skips the chooser entirely.
			if ((devices != null) && (selectDevices(devices) == null)) {
				// user cancelled at choice of online devices.
				return null;
			}

			UAIOnlineJob uaiOnlineJob = new UAIOnlineJob(devices);

			progressdialog.run(true, true, uaiOnlineJob);

			// project change and OK so put back the old project if necessary
			if (_oldProject != null) {
				ActivateProjectHandler.activateProjectAction(null, _oldProject);
				_oldProject = null;
			}
			if (uaiOnlineJob.hasCancelled()) {
				return null;
			}

			// Both branches open the same editor on the job; the failure branch first shows the
			// initialisation problem message.
			if (uaiOnlineJob.hasSucceeded()) {
				if (PlatformUI.isWorkbenchRunning()) {
					try {
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
								.openEditor(uaiOnlineJob, "com.dravera.pas.platform.uai.gui.UAIMultiPage");
						return true;
					} catch (PartInitException e) {
						ExceptionLogger.logException(e);
						getLogger().error(e.getMessage(), e);
						throw new RuntimeException(e);
					}
				}
			} else {
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
						Messages.UAIOnlineHandler_UAI_Online_Title,
						Messages.UAIOnlineHandler_UAI_Online_Problem_Initialising);
				if (PlatformUI.isWorkbenchRunning()) {
					try {
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
								.openEditor(uaiOnlineJob, "com.dravera.pas.platform.uai.gui.UAIMultiPage");
						return true;
					} catch (PartInitException e) {
						ExceptionLogger.logException(e);
						throw new RuntimeException(e);
					}
				}
			}

		} catch (InvocationTargetException e) {
			// Prefers the exception's own message and falls back to its cause's message;
			// errorMessage can stay null, which string concatenation then shows as the text null
			// after the colon.
			String errorMessage = null;
			if (e.getMessage() == null) {
				if (e.getCause() != null) {
					errorMessage = e.getCause().getLocalizedMessage();
				}
			} else {
				errorMessage = e.getLocalizedMessage();
			}
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					Messages.UAIOnlineHandler_UAI_Online_Title,
					Messages.UAIOnlineHandler_UAI_Online_Problem_Initialising + ":" + "\n" + errorMessage); //$NON-NLS-1$
			// just rethrow
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			getLogger().error("initialise of UAI failed", e); //$NON-NLS-1$ 

			String errorMessage = null;
			if (e.getMessage() == null) {
				if (e.getCause() != null) {
					errorMessage = e.getCause().getLocalizedMessage();
				}
			} else {
				errorMessage = e.getLocalizedMessage();
			}
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					Messages.UAIOnlineHandler_UAI_Online_Title,
					Messages.UAIOnlineHandler_UAI_Online_Problem_Initialising + ":" + "\n" + errorMessage); //$NON-NLS-1$
			return null;
		} finally {
			// Runs on every exit, including the early returns after the scan; _oldProject is still
			// set on those paths, so the project that was active at the start is activated again.
			if (getLogger().isTraceEnabled()) {
				getLogger().trace("UAIOnline - Running the finally");
			}
			if (_oldProject != null) {
				if (getLogger().isTraceEnabled()) {
					getLogger().trace("UAIOnline - Running the finally - Activating _oldProject");
				}
				ActivateProjectHandler.activateProjectAction(null, _oldProject);
			}
		}
		return null;
	}

	private ArrayList<NetworkOnlineDeviceEntry> selectDevices(ArrayList<NetworkOnlineDeviceEntry> devices) {

		// Returns null only when the dialog closes with CANCEL; any other return code gives back
		// the list that was passed in.
		ChooseDevicesDialog chooser = new ChooseDevicesDialog(Display.getCurrent().getActiveShell(), devices);
		int result = chooser.open();
		if (result == ChooseDevicesDialog.CANCEL) {
			return null;
		}
		return devices;
	}

}
