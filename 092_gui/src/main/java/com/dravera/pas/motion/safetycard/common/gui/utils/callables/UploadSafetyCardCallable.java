package com.dravera.pas.motion.safetycard.common.gui.utils.callables;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.device.DeviceWrapperFactory;
import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.exception.SyncException;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.listeners.SimpleMissionListener;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.tabcontrollers.MissionHelper;
import com.dravera.pas.motion.common.logic.util.SafetyCardCommandUtil;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.Errors;
import com.dravera.pas.motion.safetycard.common.logic.mission.SafetyCardErrorCodes;
import com.dravera.pas.motion.safetycard.common.logic.mission.SerialDISMission;
import com.dravera.pas.motion.safetycard.common.logic.parser.SerialDISParser;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.upload.CardConfigurationUploader;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;

/**
 * A callable for online tasks upload and sync.
 */
public class UploadSafetyCardCallable extends AOnlineSafetyCardCallable {

	/**
	 * Working copy handed back by call(); it is set to null once the upload reports any error.
	 */
	private SafetyCard _cachedSafetyCard; //this is the one that is online
	private final MotionDevice _associatedDriveForSafetyCard;

	/**
	 * Creates a new instance of the {@code UploadSafetyCardCallable}.
	 * 
	 * @param card
	 *            The safety card on which the upload and sync will be
	 *            performed.
	 * @param progressMonitor
	 *            The progress monitor for the operarion.
	 */
	public UploadSafetyCardCallable(SafetyCard card,
			IProgressMonitor progressMonitor) {

		super(progressMonitor, card);

		// The upload writes into a separate copy with its password level cleared, so the card
		// passed in keeps its offline state until completeCall merges the result.
		this._cachedSafetyCard = SafetyCardConfigUtil
				.copyAllSafetyCardAttributes(card);

		SafetyCardPasswordUtils
				.clearPasswordLevel(this._cachedSafetyCard);
		// determining the associated drive here (during offline state)
		this._associatedDriveForSafetyCard = SafetyCardProjectManager
				.getInstance().getAssociatedDriveForSafetyCard(card);

	}

	/**
	 * Returns the uploaded copy, or null when the upload reported errors that were only timeouts,
	 * communication or missing-config errors or that were shown to the user.
	 */
	@Override
	public SafetyCard call() throws Exception {
		try {
			this.setSerialFromOnline((SafetyCard) this._syncableDev);
			final List<Errors> uploadErrors = CardConfigurationUploader
					.upload((SafetyCard) this._cachedSafetyCard,
							this._associatedDriveForSafetyCard);

			if (!uploadErrors.isEmpty()) {
				// Cleared before any error branch, so every error path returns null (or throws)
				// instead of a partly uploaded card.
				this._cachedSafetyCard = null; // We no longer use the safety
				// card

				final boolean timeoutError = SafetyCardErrorCodes.TimeoutError
						.allErrorsMatch(uploadErrors);
				final boolean commError = SafetyCardErrorCodes.CommunicationError
						.allErrorsMatch(uploadErrors);
				boolean missingConfigErrors = SafetyCardErrorCodes.MissingConfig
						.allErrorsMatch(uploadErrors);
				// When every error is a missing-config error nothing is reported here;
				// completeCall then finds no cached card to check the password level against.
				if (missingConfigErrors) {
					// do nothing - the error will be thrown at a later point
					// when password is checked!
				} else if (timeoutError || commError) {

					// Timeout text is the default; a pure communication failure replaces it.
					String errMsg = Messages.APMCMission_DefaultTimeoutMessage;

					if (commError) {
						errMsg = Messages.Mission_Communication_Error;
					}
					throw new SyncException(errMsg);

				} else {

					SafetyCardUIUtils.syncPromptErrors(uploadErrors);

				}
			}

		} catch (InterruptedException | SafetyLoopException e) {
			// An error occured
			MotionLogger.logError(e);
			// Rethrown after logging so the caller still sees the interruption or safety loop
			// failure.
			throw e;
		}

		return this._cachedSafetyCard;
	}

	/**
	 * Reads the serial number of the given safety card from the device and
	 * records whether it differs from the offline one.
	 * 
	 * @param card
	 *            The safety card whose serial number is to be retrieved.
	 * @throws ExecutionException
	 *             if the device mission cannot be run.
	 */
	private void setSerialFromOnline(SafetyCard card) throws ExecutionException {

		final String offlineSerialNumber = ((SafetyCard) this._syncableDev)
				.getInformation().getSerialNumber();

		// Assumed changed until the device answer has been compared, so an exception midway leaves
		// the flag set.
		this._serialNumberChanged = true;

		String prefixedCommand = SafetyCardCommandUtil
				.prefixSafetyCardCommand("GETID");

		SerialDISParser parser = new SerialDISParser(
				(SafetyCard) this._syncableDev, prefixedCommand);
		SerialDISMission mission = new SerialDISMission(card, parser);

		IRawDevice rawDevice = DeviceWrapperFactory.getInstance()
				.createDeviceWrapper(this._associatedDriveForSafetyCard);

		MissionHelper missionHelper = new MissionHelper(rawDevice);
		SimpleMissionListener listener = missionHelper
				.runDeviceMission(mission);

		// Polls once per second; with the counter limit below the wait ends after roughly 61
		// seconds even if the mission never finishes.
		int sleepTime = 1000; // sleep time, so thread can work elsewhere
		int missionTimeoutCounter = 0;

		while (!listener.hasFinished()) {

			// give up after roughly 60 seconds
			if (missionTimeoutCounter > 60) {

				break;
			}

			try {
				Thread.sleep(sleepTime);

			} catch (InterruptedException e) {
				// An interrupt is only logged, so polling continues and the thread's interrupt
				// status is not restored.
				MotionLogger.logError(e);
			}

			missionTimeoutCounter++;

		}

		// The parser writes the read serial into the same card object, so reading it again after
		// the wait gives the online value; on timeout it may still be the offline one.
		final String onlineSerialNumber = ((SafetyCard) this._syncableDev)
				.getInformation().getSerialNumber();

		this._serialNumberChanged = !onlineSerialNumber
				.equals(offlineSerialNumber);

		/*
		 * If there is a difference in the two serial numbers, save the active
		 * editor.
		 */
		if (this._serialNumberChanged) {
			GUIUtils.save(GUIUtils.getActiveEditor());
		}

	}

	/**
	 * Merges the uploaded configuration into the local card on the UI thread when the password
	 * level allows upload; always returns null.
	 */
	public String completeCall(IProgressMonitor progressMonitor)
			throws ExecutionException, SafetyLoopException {

		String errorMessage = null;

		if (SafetyCardPermissions.Upload
				.isPasswordAtLeastMinimum(this._cachedSafetyCard)) {

			GUIUtils.getDisplay().asyncExec(new Runnable() {

				@Override
				public void run() {

					try {

						// False keeps the local card name instead of the one read from the device.
						boolean overwriteName = false;
						// keep the local name of the card.
						SafetyCardUIUtils.overrideConfigRefreshEditor(
								_cachedSafetyCard,
								(SafetyCard) _syncableDev, overwriteName, true);

						// Queued again so the tree refresh runs after the editor update has
						// finished.
						GUIUtils.getDisplay().asyncExec(
								() -> GUIUtils.refreshProjectManagerTree());

						SafetyCardConfigUtil.updateSyncFinishedListeners(
								(SafetyCard) _syncableDev, false, true);

					} catch (ExecutionException e) {
						MotionLogger.logError(
								"Failed to overide local safetycard with online config",
								"com.dravera.pas.motion.safetycard.common.gui");
						MotionLogger.logError(e);
						// Wrapped because Runnable.run cannot throw checked exceptions; the caller
						// of completeCall does not receive it, since asyncExec runs later.
						throw new RuntimeException(e);
					}

				}
			});

		} else {

			// User doesn't have appropriate rights
			MotionMessageBox
					.showMessage(
							com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SafetyCard_Do_Not_Have_Required_Password_Level,
							SWT.ICON_ERROR);

			MotionLogger
					.logError(
							com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.SafetyCard_Do_Not_Have_Required_Password_Level,
							"com.dravera.pas.motion.safetycard.common.gui");

		}

		return errorMessage;
	}
}
