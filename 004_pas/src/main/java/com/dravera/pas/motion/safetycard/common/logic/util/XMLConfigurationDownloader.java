package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.exception.SyncException;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.Messages;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.Errors;
import com.dravera.pas.motion.safetycard.common.logic.mission.DownloadConfigToDisMission;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.SafetyLoopValidator;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads an incremental XML configuration to the drive linked to a safety card and blocks until
 * the download mission terminates.
 */
public class XMLConfigurationDownloader {

	/**
	 * @param dis3Transfer DIS3 importable data holder.
	 * @param sc SafetyCard for which configuration is to be downloaded.
	 * @param incrementalXML Incremental XML configuration to perform download.
	 * @throws SafetyLoopException if the download reports an invalid safety CRC.
	 * @throws SyncException if no communication logic is available for the linked drive.
	 * @return {@code List<Errors>} reported by the download, empty if none.
	 */
	public static List<Errors> downloadConfigurationXML(DIS3Transfer dis3Transfer, SafetyCard sc, String incrementalXML)
			throws SafetyLoopException, SyncException {
		List<Errors> errors = new ArrayList<>();
		MotionDevice linkedMotionDeviceForSafetyCard = SafetyCardProjectManager.getInstance()
				.getAssociatedDriveForSafetyCard(sc);

		// Establish the communication link with DIS3 MCL
		MotionCoreLogic mCL = MotionCoreLogic.getInstance();
		IMissionCommunicationLogic mcl = mCL.getCommunicationLogic(linkedMotionDeviceForSafetyCard);

		// The mission is built before the null check on the communication logic, so it is created
		// even when SyncException follows.
		DownloadConfigToDisMission downloadConfigToDriveMission = new DownloadConfigToDisMission(
				linkedMotionDeviceForSafetyCard, incrementalXML);

		// A null communication logic throws SyncException. If the mission fails to start, the
		// method returns a list with one error entry without waiting.
		if (mcl != null) {

			// Run the mission which is to download the configuration.
			if (mcl.runCommunicationMission(downloadConfigToDriveMission)) {

				// Wait until the download operation is completed.
				while (!downloadConfigToDriveMission.hasTerminated()) {
					// Polls every 100 ms with no timeout, so this call blocks for as long as the
					// mission runs. An interrupt is only logged and the loop goes on, so
					// interruption does not end the wait.
					try {
						Thread.sleep(100);
					} catch (InterruptedException ie) {
						MotionLogger.logError(ie.getMessage(), "com.dravera.pas.motion.common.logic");
					}
				}

				// An empty event message means success and adds nothing to the list. A non-empty
				// message becomes exactly one error entry.
				String missionEventMessage = downloadConfigToDriveMission.getMissionEventMessage();
				Errors error;
				if (!missionEventMessage.isEmpty()) {
					error = new Errors(sc, missionEventMessage);
					errors.add(error);
					// The CRC error is added to the list before the throw, but the caller gets the
					// exception instead of the list.
					if (SafetyLoopValidator.isSafetyCRCError(error)) {
						throw new SafetyLoopException(Messages.SafetyLoop_SafetyCardConfig_Download_CRCInvalid);
					}
				}
			} else {
				errors.add(new Errors(sc, "The configuration download could not be started."));
			}
		} else {
			throw new SyncException();
		}
		return errors;
	}
}
