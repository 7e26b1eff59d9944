/*
 * Keeps a Stober project in step with the drive sections of a write request, reacting only when it
 * is notified with the program arguments' current write object. The sections are validated and
 * checked against the project. Each drive is then created, updated or removed, and finally project
 * drives whose IDs no longer appear are removed. Errors confined to one section are collected and
 * shown once as a warning; any other failure shows an error dialog and ends the process. A project
 * tree refresh is queued whenever something changed.
 */
package com.dravera.pas.motion.safetycard.stober.gui.event;

import com.dravera.pas.motion.common.gui.dialogs.ICancellable;
import com.dravera.pas.motion.common.gui.handler.DisconnectFromPMCDeviceHandler;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.util.ProjectUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.stober.gui.tool.TFSLaunchManager;
import com.dravera.pas.motion.safetycard.stober.gui.utils.DriveSectionProcessExceptionListMessageUtil;
import com.dravera.pas.motion.safetycard.stober.logic.ProgramArguments;
import com.dravera.pas.motion.safetycard.stober.logic.SectionDataProcessResult;
import com.dravera.pas.motion.safetycard.stober.logic.StoberDriveManager;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProject;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProjectCreator;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;
import com.dravera.pas.motion.safetycard.stober.logic.exception.DriveSectionProcessException;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ExistingProjectDuplicateDataException;
import com.dravera.pas.motion.safetycard.stober.logic.exception.FatalProjectSyncException;
import com.dravera.pas.motion.safetycard.stober.logic.ini.BasicDriveSectionData;
import com.dravera.pas.motion.safetycard.stober.logic.ini.BasicDriveSectionDataValidator;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionData;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionDataListVsProjectsValidator;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;
import com.dravera.pas.motion.safetycard.stober.logic.util.StoberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class StoberDriveSectionChangeObserver implements Observer {

	/**
	 * Supplies the write object that is the only notification argument acted on, and is handed to
	 * the project creator for new drives.
	 */
	private final ProgramArguments _progArgs;
	/**
	 * Turns the raw drive sections into drive section data before they are compared with the
	 * project.
	 */
	private BasicDriveSectionDataValidator _basicDriveSectionDataValidator = new BasicDriveSectionDataValidator();

	/**
	 * Holds the last warning text shown, so an identical warning on a later update is suppressed.
	 * It is reset to "" after an update without section errors, so the same warning can show again
	 * later.
	 */
	private String warningMessageSaved;

	public StoberDriveSectionChangeObserver(ProgramArguments progArgs) {
		_progArgs = progArgs;
	}

	@Override
	public void update(Observable o, Object arg) {
		// A notification whose argument is not equal to the current write object is ignored
		// entirely.
		if (arg.equals(_progArgs.getWriteToPASmotion())) {
			boolean dataHasBeenUpdated = false;
			WriteToPASmotion writeToPASmotion = (WriteToPASmotion) arg;

			String driveControlSuiteProjectID = writeToPASmotion.getProjectID();
			// The project manager is found by the project ID carried in the write request, so each
			// request updates only its own project.
			StoberProjectManager ds6ProjectManager = TFSLaunchManager.getInstance()
					.getStoberProjectManager(driveControlSuiteProjectID);
			StoberProject stoberProject = ds6ProjectManager.getStoberProject();

			try {
				List<BasicDriveSectionData> basicDriveSectionDataList = writeToPASmotion.getAllDrives();
				// Validation errors here, or in the check against the project below, skip all
				// drive processing and go to the catch blocks.
				List<DriveSectionData> driveSectionDataList = _basicDriveSectionDataValidator
						.validate(basicDriveSectionDataList);
				DriveSectionDataListVsProjectsValidator.validate(stoberProject, driveSectionDataList);
				ArrayList<DriveSectionProcessException> driveSectionProcessExceptions = new ArrayList<>();

				for (DriveSectionData driveSectionData : driveSectionDataList) {
					// A DriveSectionProcessException affects only its own section: it is recorded,
					// marks the data as updated because the drive was removed, and the loop
					// continues. Any other exception aborts the whole update.
					try {
						dataHasBeenUpdated |= processDriveSection(stoberProject, driveSectionData);
					} catch (DriveSectionProcessException dspe) {
						dataHasBeenUpdated = true;
						driveSectionProcessExceptions.add(dspe);
					}
				}
				// after processing the driveSectionDataList -> Check which drives
				// are no longer existing in the ini file
				dataHasBeenUpdated |= removeNoLongerExistingDrives(driveSectionDataList, stoberProject);
				if (driveSectionProcessExceptions.size() > 0) {
					DriveSectionProcessExceptionListMessageUtil util = new DriveSectionProcessExceptionListMessageUtil(
							driveSectionProcessExceptions);
					String warningMessage = util.createDialogMessage(
							Messages.StoberDriveSectionChangeObserver_FollowingErrorsDuringProjectUpdate,
							Messages.StoberDriveSectionChangeObserver_CorrespondingDevicesExcludedFromProject);
					// For example, two updates in a row with the same failing section build the
					// same message, so only the first one opens a dialog.
					if (!warningMessage.equals(warningMessageSaved)) {
						GUIUtils.displayWarningMessageDialog(Messages.StoberDriveSectionChangeObserver_Warning,
								warningMessage);
						warningMessageSaved = warningMessage;
					}
				} else {
					warningMessageSaved = ""; //$NON-NLS-1$
				}

			} catch (SafetyLoopException sle) {
				MotionLogger.logError(sle);
				SafetyLoopExceptionHandler.InformAndExit(
						com.dravera.pas.motion.common.logic.safetyloop.Messages.SafetyLoop_ImportXML);
				return;
			} catch (Exception e) {
				MotionLogger.logError(e.getMessage(), "com.dravera.pas.motion.safetycard.stober.gui", e); //$NON-NLS-1$
				String msgToDisplay = Messages.Invalid_Ini_File_Data;
				// A duplicate data exception shows its own message instead of the generic invalid
				// data text.
				if (e instanceof ExistingProjectDuplicateDataException) {
					msgToDisplay = e.getLocalizedMessage();
				}
				if (e instanceof FatalProjectSyncException) {
					// A fatal sync failure is shown as a header, its own message and a note that
					// the program will end, separated by line breaks.
					StringBuilder sb = new StringBuilder(
							Messages.StoberDriveSectionChangeObserver_FatalProjectUpdateError);
					sb.append(System.lineSeparator());
					sb.append(e.getLocalizedMessage());
					sb.append(System.lineSeparator());
					sb.append(System.lineSeparator());
					sb.append(Messages.StoberDriveSectionChangeObserver_PASmotionWillBeTerminated);
					msgToDisplay = sb.toString();
				}
				final String msg = msgToDisplay;
				// syncExec waits until the modal dialog is dismissed, so the user sees the message
				// before System.exit ends the process.
				GUIUtils.getDisplay().syncExec(() -> MessageDialog.openError(GUIUtils.getActiveShell(),
						com.dravera.pas.motion.common.gui.internal.resources.Messages.Error_Common, msg));
				System.exit(0);
			} finally {
				// On normal completion the refresh is queued with asyncExec and not awaited; a
				// failure to queue it is only logged.
				if (dataHasBeenUpdated) {
					try {
						GUIUtils.getDisplay().asyncExec(new Runnable() {

							@Override
							public void run() {
								GUIUtils.refreshProjectManagerTree();
							}
						});
					} catch (Exception ex) {
						MotionLogger.logError(ex);
					}
				}
			}

		}
	}

	/**
	 * Returns true when at least one project drive was missing from the sections and has been
	 * removed. A removal failure becomes a FatalProjectSyncException, which ends the update
	 * through the generic handler.
	 */
	private boolean removeNoLongerExistingDrives(List<DriveSectionData> driveSectionDataList,
			StoberProject stoberProject) throws FatalProjectSyncException {
		boolean updated = false;
		List<StoberDrive> drivesToBeDeleted = findDrivesWhichNoLongerExistsInINI(driveSectionDataList, stoberProject);
		if (drivesToBeDeleted.size() > 0) {
			updated = true;
			try {
				removeDrives(drivesToBeDeleted, stoberProject);
			} catch (ExecutionException ex) {
				throw new FatalProjectSyncException(
						ResourceStringFormatter.formatResource(
								Messages.StoberDriveSectionChangeObserver_ErrorWhileRemovingNonExistingDrives,
								ex.getLocalizedMessage()),
						ex);
			}
		}
		return updated;
	}

	/**
	 * Process a {@link DriveSectionData} section while parsing the project
	 * configuration ini file.
	 * 
	 * @param stoberProject
	 *            The {@link StoberProject} instance which is currently parsed.
	 * @param driveSectionData
	 *            The {@link DriveSectionData} data which shall be processed.
	 * @return boolean
	 * @throws Exception
	 *             if processing drive section fails.
	 */
	private boolean processDriveSection(StoberProject stoberProject, DriveSectionData driveSectionData)
			throws Exception {
		// Returns true for every new drive; for an existing drive it returns whatever the update
		// reports.
		boolean updated = false;
		// Drive ID has to be set in ini file
		if (!driveSectionData.hasID()) {
			throw new FatalProjectSyncException(ResourceStringFormatter.formatResource(
					Messages.StoberDriveSectionChangeObserver_CanNotHandleUpdateFromDriveSection_NoDriveID,
					driveSectionData.getSectionName()));
		}

		// Drives are matched by the section's ID; no match means the section describes a new
		// drive.
		StoberDrive existingDrive = StoberDriveManager.INSTANCE.getDrive(stoberProject, driveSectionData.getId());
		if (existingDrive != null) {
			updated = processDriveSectionForExistingDrive(stoberProject, existingDrive, driveSectionData);
		} else {
			updated = true;
			// The creator's result is not inspected here; creating a drive always counts as an
			// update.
			processDriveSectionForNewDrive(stoberProject, driveSectionData);
		}
		return updated;

	}

	/**
	 * Import the device specified in the {@link DriveSectionData} parameter.
	 * 
	 * @param driveSectionData
	 *            The Device to import.
	 * @return The result of the import operation.
	 * @throws Exception
	 *             if process {@link DriveSectionData} fails.
	 */
	private SectionDataProcessResult processDriveSectionForNewDrive(StoberProject tfsProject,
			DriveSectionData driveSectionData) throws Exception {
		// A new creator is built for each section from the same program arguments.
		StoberProjectCreator creator = new StoberProjectCreator(_progArgs);
		SectionDataProcessResult creationResult = creator.processDeviceSection(tfsProject, driveSectionData);
		return creationResult;
	}

	/**
	 * process the new available {@link DriveSectionData} data for an existing
	 * drive. <br>
	 * the drive is removed from the project if the new data is invalid or the
	 * update fails.
	 * 
	 * @param stoberDrive
	 */
	private boolean processDriveSectionForExistingDrive(StoberProject stoberProject, StoberDrive stoberDrive,
			DriveSectionData driveSectionData) throws FatalProjectSyncException, DriveSectionProcessException {
		boolean updated = false;
		// For valid data, a failed update removes the drive and throws
		// DriveSectionProcessException so that the caller records it. If the removal itself fails,
		// FatalProjectSyncException aborts the whole update.
		if (driveSectionData.isValid()) {
			try {
				updated = updateExistingDrive(stoberProject, stoberDrive, driveSectionData);
			} catch (Exception ex) {
				try {
					removeExistingDriveAndSafetyCardFromProject(stoberProject, stoberDrive);
				} catch (Exception fatal) {
					throw new FatalProjectSyncException(
							ResourceStringFormatter.formatResource(
									Messages.StoberDriveSectionChangeObserver_FailedToRemoveDriveAfterUpdateError,
									stoberDrive.getDriveName()),
							fatal);
				}
				throw new DriveSectionProcessException(
						ResourceStringFormatter.formatResource(
								Messages.StoberDriveSectionChangeObserver_RemovedDriveAfterUpdateError,
								new String[] { stoberDrive.getDriveName(), ex.getLocalizedMessage() }),
						driveSectionData, ex);
			}
		} else {
			// For invalid data this branch always throws, so the caller marks the data as updated
			// in its catch. The message carries the section's validation error.
			try {
				updated = true;
				removeExistingDriveAndSafetyCardFromProject(stoberProject, stoberDrive);
			} catch (Exception fatal) {
				throw new FatalProjectSyncException(ResourceStringFormatter.formatResource(
						Messages.StoberDriveSectionChangeObserver_FailedToRemovedDriveAfterReceivingInvalidData,
						stoberDrive.getDriveName()), fatal);
			}
			throw new DriveSectionProcessException(
					ResourceStringFormatter.formatResource(
							Messages.StoberDriveSectionChangeObserver_RemovedDriveAfterReceivingInvalidData,
							new String[] { stoberDrive.getDriveName(),
									driveSectionData.getValidationException().getLocalizedMessage() }),
					driveSectionData);
		}
		return updated;
	}

	/**
	 * Removes a device/drive which is already part of the project together with
	 * its safety card.
	 * 
	 * @param stoberProject
	 * @param stoberDrive
	 * @throws ExecutionException
	 */
	private void removeExistingDriveAndSafetyCardFromProject(StoberProject stoberProject, StoberDrive stoberDrive)
			throws ExecutionException {
		// The editor and dialog close is only queued, so it can run after the safety card below
		// has been deleted.
		closeDialogAndSafetyCardPart(stoberDrive.getSafetyCard());

		SafetyCard safetyCard = stoberDrive.getSafetyCard();
		SafetyCardConfigUtil.deleteSafetyCard(safetyCard);

		MotionDevice motionDevice = stoberDrive.getMotionDevice();
		// Only a connected drive is disconnected, and this happens before its motion device is
		// deleted.
		if (stoberDrive.isConnected()) {
			disconnectDevice(motionDevice);
		}

		StoberUtils.deleteMotionDevice(motionDevice);

		// Remove from deviceManager
		StoberDriveManager.INSTANCE.removeStoberDrive(stoberProject, stoberDrive);

		// Remove empty module without safetycard or motion logic
		ProjectUtils.removeAllEmptyModules(stoberProject);
	}

	/**
	 * Find the drives of the project which no longer exist in the current INI.
	 * 
	 * @param driveSections
	 * @param motionProject
	 * @return the drives to be deleted
	 */
	private List<StoberDrive> findDrivesWhichNoLongerExistsInINI(List<DriveSectionData> driveSections,
			MotionProject motionProject) throws FatalProjectSyncException {

		// Nested scan: each project drive is compared by its DCS drive ID with the ID of every
		// section until one matches.
		Set<StoberDrive> stoberDrives = StoberDriveManager.INSTANCE.getStoberDrives(motionProject);
		List<StoberDrive> drivesToBeDeleted = new ArrayList<>();

		for (StoberDrive stoberDrive : stoberDrives) {
			boolean driveFound = false;
			for (DriveSectionData driveSection : driveSections) {
				// A section without an ID is fatal here too, but it is only checked while a
				// project drive is being scanned; with no project drives, no section is checked.
				if (!driveSection.hasID()) {
					throw new FatalProjectSyncException(
							ResourceStringFormatter.formatResource(
									Messages.StoberDriveSectionChangeObserver_DeviceIDMissingForSection,
									driveSection.getSectionName()));
				}
				String driveID = driveSection.getId();
				// Example: the project has drives A, B and C (C having just been created from a
				// section), and the sections carry A and C; only B is returned.
				if (stoberDrive.getDCSDriveID().equals(driveID)) {
					driveFound = true;
					break;
				}
			}

			if (!driveFound) {
				drivesToBeDeleted.add(stoberDrive);
			}
		}

		return drivesToBeDeleted;
	}

	/**
	 * Remove Drives
	 * 
	 * @param drivesToBeDeleted
	 *            The list of drives to be removed.
	 * @param stoberProject
	 *            The current DriveControlSuite project.
	 */
	private void removeDrives(List<StoberDrive> drivesToBeDeleted, StoberProject stoberProject)
			throws ExecutionException {
		for (StoberDrive stoberDrive : drivesToBeDeleted) {

			// The XML path is read before the drive is removed, and the file is deleted afterwards
			// with deleteQuietly, so a missing file causes no error.
			String xmlFilePath = stoberDrive.getXmlPath();

			removeExistingDriveAndSafetyCardFromProject(stoberProject, stoberDrive);

			FileUtils.deleteQuietly(new File(xmlFilePath));
		}
	}

	/**
	 * Updates the existing drive from the ini data and reconnects or disconnects
	 * it if its TCP port or connection status changed.
	 *
	 * @throws DriveSectionProcessException
	 */
	private boolean updateExistingDrive(StoberProject stoberProject, StoberDrive stoberDrive,
			DriveSectionData driveSectionData) throws DriveSectionProcessException {
		try {
			boolean updated = false;

			// OK, get data of existing device
			boolean currentConnectionStatus = stoberDrive.isConnected();
			int currentTCPport = stoberDrive.getDriveTCPPort();

			updated = stoberDrive.updateFromIni(driveSectionData);

			// If device is connected, reconnect it with the new data/address
			int updatedDriveTCPPort = stoberDrive.getDriveTCPPort();
			// A port below zero counts as unset, so losing the port alone triggers nothing, while
			// any change of connection state does. Example: a port going from 5000 to 5001 on a
			// connected drive sets up its communication logic again; a drive going from connected
			// to disconnected is disconnected.
			boolean stoberDriveTcpPortSet = (updatedDriveTCPPort > -1) ? true : false;
			if ((stoberDriveTcpPortSet && (updatedDriveTCPPort != currentTCPport))
					|| (stoberDrive.isConnected() != currentConnectionStatus)) {
				if (stoberDrive.isConnected()) {
					StoberDriveManager.INSTANCE.setUpCommunicationLogic(stoberDrive);

				} else {

					disconnectDevice(stoberDrive.getMotionDevice());

				}
				updated = true;
			}
			return updated;
		} catch (Exception ex) {
			// Every failure, including one from reconnecting, is wrapped in
			// DriveSectionProcessException, which makes the caller remove the drive.
			throw new DriveSectionProcessException(
					ResourceStringFormatter.formatResource(
							Messages.StoberDriveSectionChangeObserver_FailedToUpdatedExistingDrive,
							ex.getLocalizedMessage()),
					driveSectionData);
		}
	}

	/**
	 * Disconnect a Stober device from the project tool.
	 * 
	 * @param motionDevice
	 */
	private void disconnectDevice(MotionDevice motionDevice) {
		// The disconnect runs synchronously on the display thread; its checked ExecutionException
		// is rethrown unchecked from inside the runnable.
		GUIUtils.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				try {
					DisconnectFromPMCDeviceHandler.doDisconnect(motionDevice);
				} catch (ExecutionException e) {
					throw new RuntimeException(e);
				}
			}
		});

	}

	private void closeDialogAndSafetyCardPart(final SafetyCard card) {

		// Without a running workbench there is no editor or dialog to close, so nothing is queued.
		if (PlatformUI.isWorkbenchRunning()) {
			GUIUtils.getDisplay().asyncExec(new Runnable() {

				@Override
				public void run() {
					closeDialog();

					IEditorPart part = SafetyCardUIUtils.getEditorPart(card);
					if (part != null) {
						IWorkbenchPage page = part.getSite().getPage();
						if (page != null) {
							// The editor is closed without a save prompt because its safety card
							// is being deleted.
							page.closeEditor(part, false);
						}
					}
				}

			});
		}
	}

	// cancels the first open cancellable child dialog
	private void closeDialog() {
		// Only direct child shells of each top-level shell are checked, and a dialog is recognized
		// by the shell's data object.
		Shell[] allShells = GUIUtils.getDisplay().getShells();
		for (Shell shell : allShells) {
			Shell[] subShells = shell.getShells();
			for (Shell childShell : subShells) {
				Object data = childShell.getData();
				if (data != null && data instanceof ICancellable) {
					ICancellable dialog = (ICancellable) data;
					dialog.performCancel();
					return;
				}
			}
		}
	}
}
