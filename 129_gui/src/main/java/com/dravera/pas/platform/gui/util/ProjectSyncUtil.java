package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.BuildProjectHandler;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.gui.util.internal.PromptUserToBindToEthernetAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.ddl.DdlDetails;
import com.dravera.pas.platform.logic.ddl.DdlManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.DownloadService;
import com.dravera.pas.platform.online.logic.projectsync.DeviceInfoGetter;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;
import com.dravera.pas.platform.online.logic.projectsync.IMessageDisplay;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * The static flags below are set by each sync entry point and read later by performLocalDownload,
 * so concurrent syncs would overwrite each other's settings.
 */
public class ProjectSyncUtil {
	private static boolean _createProgressDialog;

	private static boolean _checkOpc;

	private static boolean _allowMultipleOnlineAction;

	private static final boolean BUILD_CHECK_REQUIRED = true;

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectSyncUtil.class);
		}
		return logger;
	}

	/**
	 * Performs a download from the ide workbench to the pc. Used for resync
	 * before waiting for simulation etc. Starts the download with default
	 * parameters if the local runtime is not in sync yet
	 * 
	 * @return true if the download was performed successfully
	 */
	public static boolean syncLocalRuntimeIfNecessary() {
		return syncLocalRuntimeIfNecessary(true, true, BUILD_CHECK_REQUIRED);
	}

	public static boolean syncLocalRuntimeIfNecessary(boolean createProgressDialog, boolean checkOpc,
			boolean bDoBuildReqCheck) {
		_checkOpc = checkOpc;
		_createProgressDialog = createProgressDialog;
		// Reset explicitly so a previous call allowing multiple online actions does not leak into
		// this one.
		_allowMultipleOnlineAction = false;

		return completeLocalRuntimeSync(bDoBuildReqCheck);
	}

	/**
	 * Performs a download from the ide workbench to the pc. Used for resync
	 * before waiting for simulation etc. Starts the download with default
	 * parameters, allowing multiple online actions, if the local runtime is not
	 * in sync yet
	 * 
	 * @return true if the download was performed successfully
	 */
	public static boolean syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions() {
		_checkOpc = true;
		_createProgressDialog = true;
		_allowMultipleOnlineAction = true;

		return completeLocalRuntimeSync(true);
	}

	public static boolean completeLocalRuntimeSync(boolean bDoBuildReqCheck) {
		// check if the local target device is in sync
		// if not do a needed download
		ArrayList<String> deviceList = new ArrayList<>();

		// An unusable or mismatched runtime address aborts the sync before any device status is
		// queried.
		if (!isRuntimeBoundToRightAddress()) {
			return false;
		}

		String localDevice = RuntimeUtils.getLocalDeviceName();
		deviceList.add(localDevice);
		IOnlineProjectStatus status = IOnlineStatusManager.SingleTon.get()
				.getOnlineProjectStatusForDeviceList(deviceList, bDoBuildReqCheck);

		// Only the local device was requested, so the status list is expected to hold exactly one
		// entry.
		IDeviceStatus deviceStatus = (IDeviceStatus) status.getDeviceStatusList().get(0);

		if (!deviceStatus.isDeviceInSync()) {
			// need to sync the local target
			return performLocalDownload();
		}

		return true;
	}

	public static boolean isRuntimeBoundToRightAddress() {

		/**
		 * get the users selected address and the address the runtime is bound too.
		 */
		INetworkAdapterService service = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());
		String paspcipAddress = service.getPASPCIPAddress();
		String boundRuntimeIpAddress = service.getBoundRuntimeIpAddress();

		// are they both ok and not the same
		boolean selectedAddressUnusable = !service.isIpAddressUsable(paspcipAddress);
		// A missing PC address counts as a mismatch.
		boolean boundAddressMissmatch = paspcipAddress == null || !paspcipAddress.equals(boundRuntimeIpAddress);

		// if either is bad and we are not running in PAS (and probably not in a ui but
		// in a build) then don't sync
		if (selectedAddressUnusable || boundAddressMissmatch) {
			// Headless runs cannot show the adapter prompt, so they fail immediately.
			if (!PlatformUI.isWorkbenchRunning()) {
				getLogger().error("User did not select a valid ip address to bind runtime to");
				return false;
			}

			String invalidAddress = "";
			// The selected address takes precedence when both checks fail.
			if (selectedAddressUnusable) {
				invalidAddress = paspcipAddress;
			} else if (boundAddressMissmatch) {
				invalidAddress = boundRuntimeIpAddress;
			}

			// ok then ask the user to do a dialog
			PromptUserToBindToEthernetAdapter userPrompter = new PromptUserToBindToEthernetAdapter(invalidAddress);
			// syncExec blocks until the user closes the prompt, so the address is re-read
			// afterwards.
			Display.getDefault().syncExec(userPrompter);
			paspcipAddress = service.getPASPCIPAddress();

			// and if none was selected or its choice wasn't good then exit
			if (!userPrompter.isEthernetAdapterSelected() || !service.isIpAddressUsable(paspcipAddress)) {
				getLogger().error("User did not select a valid ip address to bind runtime to");
				return false;
			}
		}
		return true;
	}

	/**
	 * Shows errors in a dialog when the workbench runs and logs them otherwise, so the same code
	 * works headless.
	 */
	static class MessageDisplay implements IMessageDisplay {
		public void display(String title, String message) {
			// If application is not running in UI mode then log the message
			// instead of displaying the dialog
			if (PlatformUI.isWorkbenchRunning()) {
				// Display.getCurrent is null off the UI thread, so this must be called from the
				// display thread.
				MessageDialog.openError(Display.getCurrent().getActiveShell(), title, message);
			} else {
				getLogger().error(message);
			}
		}
	}

	/**
	 * Verifies that the project sync to all the given devices was successfull.
	 * 
	 * @param pDevices
	 *            - the devices to be checked if they are in sync
	 * @return true if all Devices in sync
	 */
	public static boolean checkDeviceIsInSync(Iterable<String> pDevices, boolean performBuildRequiredCheck) {
		// activeProject is only dereferenced when a build check is requested in the UI.
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		// check if the build is required and that this is the UI
		if (performBuildRequiredCheck && PlatformUI.isWorkbenchRunning() && activeProject.isBuildRequired()) {
			BuildProjectHandler buildProjectHandler = new BuildProjectHandler();
			if (!buildProjectHandler.promptUserToSaveAndBuild()) {
				return false;
			}
		}

		// if the unsaved exists prompt the user to save them, do nothing if he says no,
		// otherwise we perform the sync code that will check for the local dll.
		if ((PlatformUI.isWorkbenchRunning() && !EditorLinkUtil.continueWithOptionToSaveChangesUsingICM(
				PASMessages.RuntimeFilesSaveChangesDialog_TITLE,
				PASMessages.RuntimeFilesSaveChangesDialog_LABEL_UnsavedChanges))) {
			return false;
		}

		// Check and update the local runtime if necessary
		if (!syncLocalRuntimeIfNecessary(true, true, performBuildRequiredCheck)) {
			return false;
		}

		return IOnlineStatusManager.SingleTon.get().checkProjectOnlineSyncStatus(new MessageDisplay(), pDevices,
				performBuildRequiredCheck);
	}

	private static boolean performLocalDownload() {
		boolean downloadSucceeded = false;
		DownloadService.clearPsDir();

		// Still null when the DDL lookup dialog runs, so that dialog has no parent shell.
		Shell shell = null;

		PasPcLocalBuildJob pcjob = new PasPcLocalBuildJob() {

			@Override
			protected String getTaskTitle() {
				return PASMessages.SynchronizingLocalRuntimeDialog_MESSAGE;
			}

		};

		if (PlatformUI.isWorkbenchRunning() && _createProgressDialog) {

			try {
				// Runs forked and cancellable; the lookup result is read from the job after the
				// dialog returns.
				new ProgressMonitorDialog(shell).run(true, true, pcjob);
			} catch (InvocationTargetException e) {
				ExceptionLogger.rethrow(e);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				if (PlatformUI.isWorkbenchRunning() && _createProgressDialog) {
					MessageDialog.openInformation(shell, PASMessages.SynchronizingLocalRuntimeDialog_TITLE,
							e.getMessage());
				}

			}
		} else {
			pcjob.run(new NullProgressMonitor());
		}

		// Null when the lookup failed or was cancelled, in which case no download is attempted.
		DdlDetails localDdl = pcjob.getDetails();

		if (localDdl != null) {
			String idLocalRuntime = SSPIDutil.getProjectServerId(RuntimeUtils.getLocalDeviceName());

			if (PlatformUI.isWorkbenchRunning() && _createProgressDialog) {
				shell = Display.getDefault().getActiveShell();
			}
			DownloadBinariesJob job = new DownloadBinariesJob(idLocalRuntime, localDdl.getDdlDocAbsolutePath(), null,
					localDdl.getDdlDocName(), _checkOpc, _allowMultipleOnlineAction) {

				@Override
				protected String getTaskTitle() {
					return PASMessages.SynchronizingLocalRuntimeDialog_TITLE;
				}

			};
			try {
				// A download refused up front leaves the job status unchanged and no success is
				// reported.
				if (job.canContinue() != DownloadBinariesJob.Status.CANCELLED) {
					if (PlatformUI.isWorkbenchRunning() && _createProgressDialog) {
						new ProgressMonitorDialog(shell).run(true, true, job);
					} else {
						job.run(new NullProgressMonitor());
					}
				}
			} catch (InvocationTargetException e) {
				ExceptionLogger.rethrow(e);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				if (PlatformUI.isWorkbenchRunning() && _createProgressDialog) {
					MessageDialog.openInformation(shell, PASMessages.SynchronizingLocalRuntimeDialog_TITLE,
							e.getMessage());
				}

			}
			// Only SUCCEEDED counts; a cancelled or interrupted job returns false without an error
			// dialog.
			if (job.getStatus() == DownloadBinariesJob.Status.SUCCEEDED) {
				downloadSucceeded = true;
			} else if ((job.getStatus() == DownloadBinariesJob.Status.FAILED) && PlatformUI.isWorkbenchRunning()
					&& _createProgressDialog) {
				if (PlatformUI.isWorkbenchRunning()) {
					MessageDialog.openError(shell, PASMessages.SynchronizingLocalRuntimeDialog_TITLE,
							PASMessages.SynchronizingLocalRuntimeFailed);
				}
			}
		} else {
			getLogger().error("Failed to find the local ddl when performLocalDownload");
		}
		return downloadSucceeded;
	}

	/**
	 * This job looks up the DDL of the local runtime in the active project while
	 * reporting progress.
	 */
	abstract static class PasPcLocalBuildJob implements IRunnableWithProgress {
		/**
		 * Private constructor, so only anonymous subclasses within this class can exist; each
		 * supplies a task title.
		 */
		private PasPcLocalBuildJob() {
		}

		// the DDL found for the local runtime, null if none was found
		DdlDetails foundDdlDetails = null;

		@Override
		public void run(IProgressMonitor monitor) throws RuntimeException {
			try {
				// -1 is IProgressMonitor.UNKNOWN, giving an indeterminate progress bar.
				monitor.beginTask(getTaskTitle(), -1);
				monitor.setTaskName(getTaskTitle());
				DdlManager ddlManager = PlatformLogicPlugin.getProjectManager().getActivePasProject()
						.getProjectDdlManager();
				foundDdlDetails = ddlManager.getDdlForLocalRuntime();
			} catch (RuntimeException e) {
				// Run asynchronously because this method may execute on a worker thread where no
				// dialog can be opened.
				Display.getDefault().asyncExec(new Runnable() {

					@Override
					public void run() {
						MessageDisplay displayMessage = new MessageDisplay();
						displayMessage.display(PASMessages.DefaultDialogHeader_TITLE,
								PASMessages.BuildResultsView_MESSAGE_InternalBuildError);
					}
				});
			} catch (Exception ex) {
				// Only checked exceptions reach here, since runtime ones are caught above.
				ExceptionLogger.handledException("Harmless exception : Null DDL Mgr for local RT", ex);
			}

		}

		public DdlDetails getDetails() {
			return foundDdlDetails;
		}

		protected abstract String getTaskTitle();

	}

	/**
	 * Asks the user whether the OPC Server Configuration on the local device may
	 * be overwritten, if one exists there.
	 * 
	 * @return true if it is ok to overwrite the configuration.
	 */
	public static boolean okToOverWriteOpcConfig() {
		// Only need to check when we are running the application in UI and the opc is
		// on local device
		if (PlatformUI.isWorkbenchRunning() && isOpcOnLocalDevice()) {
			final Display display = Display.getDefault();
			if (display != null) {
				// One-element array so the anonymous Runnable can hand the dialog answer back out.
				final boolean[] pIsOk = new boolean[1];

				display.syncExec(new Runnable() {
					public void run() {

						pIsOk[0] = MessageDialog.openQuestion(display.getActiveShell(),
								PASMessages.SynchronizingLocalRuntimeDialog_TITLE,
								PASMessages.SynchronizingLocalRuntimeOpcServerConfigured);
					}
				});
				return pIsOk[0];
			}
		}
		return true;
	}

	/**
	 * Checks if there is an OPC server configuration running on the local device
	 * 
	 * @return true if an opc server exists on the local device
	 */
	public static boolean isOpcOnLocalDevice() {
		return isOpcOnLocalDevice(RuntimeUtils.getLocalDeviceName());
	}

	public static boolean isOpcOnLocalDevice(String localDeviceName) {
		boolean isOpcRunning = false;
		//// Logic for PSS4000 with a WINDOWS device
		if (isRuntimeAcive()) {
			BlockingQueue<DeviceInfoGetter.SerializedDeviceInfoResult> q = DeviceInfoGetter
					.getSerializedDeviceInfoFromDevice(localDeviceName);
			DeviceInfoGetter.SerializedDeviceInfoResult result = null;
			try {
				// Waits at most 4 seconds; a timeout or interruption is treated as no OPC server.
				result = q.poll(4, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				result = null;
			}

			if (result == null || result.getInfo() == null) {
				return false;
			} else {
				if (result.getInfo().isOpcServer()) {
					isOpcRunning = true;
				}
			}
		}
		return isOpcRunning;
	}

	/**
	 * Checks whether the runtime is active or not
	 * 
	 * @return true if the runtime is active
	 */
	private static boolean isRuntimeAcive() {
		boolean runtimeActive = false;
		try {
			// Relies on wmic.exe being available, so this check only works on Windows.
			Process proc = Runtime.getRuntime().exec("wmic.exe");

			BufferedReader input = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			OutputStreamWriter oStream = new OutputStreamWriter(proc.getOutputStream());

			oStream.write("process where name='PSS4000_FirmwareServices.exe'");
			oStream.flush();
			oStream.close();

			String line;
			while ((line = input.readLine()) != null) {
				// Any non-empty line besides the wmic prompt is taken as a matching process.
				if (!line.equalsIgnoreCase("") && line != null && !line.contains("wmic:root")) {
					runtimeActive = true;
				}
			}
			input.close();
			return runtimeActive;
		} catch (IOException ioe) {
			ExceptionLogger.logException(ioe);
		}
		return runtimeActive;
	}

	/**
	 * Returns the boolean of whether the editor is saved or not.
	 * 
	 * @return returns whether the editor is saved or not
	 */
	public static boolean ensureEditorSaved() {
			IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			if (editor != null) {
				if (editor.isDirty()) {
					Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
					EditorViewActivityMessageBox messageBox = new EditorViewActivityMessageBox(shell, PASMessages.RuntimeFilesSaveChangesDialog_LABEL_UnsavedChanges,
							PASMessages.EditorViewActivityMessageBox_Save);
					messageBox.open();

					// Return code 0 is taken as the save choice; any other button cancels.
					if (messageBox.getReturnCode() == 0) {
						messageBox.saveEditor();
					} else {
						return false;
					}
				}
			}
		return true;
	}
}
