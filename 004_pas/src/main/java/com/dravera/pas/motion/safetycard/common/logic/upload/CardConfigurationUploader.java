package com.dravera.pas.motion.safetycard.common.logic.upload;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.Errors;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.mission.UploadConfigDisMission;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.XMLSerializationUtil;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.transfer.DISTransferData;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps (parts of) the motion mission for uploading configuration from a
 * device.
 */
public class CardConfigurationUploader {

	/**
	 * Start Upload Configuration mission for the specified {@link DISTransferData}.
	 *
	 * @param transferData
	 *            to upload
	 * @return the errors
	 * @throws InterruptedException
	 *             if thread sleep is interrupted
	 * @throws SafetyLoopException
	 *             on a Safety Loop Exception
	 */
	public static List<Errors> upload(DISTransferData transferData) throws InterruptedException, SafetyLoopException {

		// The card is the key for finding the drive it is associated with; the upload itself reads
		// from that drive.
		SafetyCard sc = transferData.getSafetyCard();

		MotionDevice drive = SafetyCardProjectManager.getInstance().getAssociatedDriveForSafetyCard(sc);

		return upload(sc, drive);

	}

	/**
	 * Start Upload Configuration mission for the specified {@link SafetyCard}
	 * and {@link MotionDevice}.
	 *
	 * @param sc
	 *            the safety card to upload into
	 * @param drive
	 *            drive to upload from
	 * @return the errors
	 * @throws InterruptedException
	 *             if thread sleep is interrupted
	 * @throws SafetyLoopException
	 *             on a Safety Loop Exception
	 */
	public static List<Errors> upload(SafetyCard sc, MotionDevice drive) throws InterruptedException, SafetyLoopException {

		List<Errors> errorList = new ArrayList<Errors>();

		IMissionCommunicationLogic mcl = MotionCoreLogic.getInstance().getCommunicationLogic(drive);

		mcl = MotionCoreLogic.getInstance().getCommunicationLogic(drive);

		UploadConfigDisMission uploadConfigMission = new UploadConfigDisMission(drive);

		String missionEventMessage = "";

		// If the mission cannot be started, an error is added to the list, so the check below does
		// not read the configuration from a mission that never ran.
		if (mcl.runCommunicationMission(uploadConfigMission)) {
			// Blocks the calling thread, polling every 100 ms until the mission terminates; there
			// is no timeout, so a mission that never terminates keeps this loop running.
			while (!uploadConfigMission.hasTerminated()) {
				Thread.sleep(100);
			}

			missionEventMessage = uploadConfigMission.getMissionEventMessage();
			// A non-empty event message is treated as a failure of the mission, and the message
			// text becomes the error reported for this card.
			if (!missionEventMessage.isEmpty()) {
				errorList.add(new Errors(sc, missionEventMessage));
			}
		} else {
			missionEventMessage = "Upload configuration mission could not be started";
			errorList.add(new Errors(sc, missionEventMessage));
		}

		// Check if it was possible to upload the configuration, also check if the
		// version is supported by PAS
		if (errorList.isEmpty()) {
			String uploadedConfiguration = uploadConfigMission.getConfiguration();
			String onlineConfFwVer = XMLSerializationUtil.getFirmwareVersionFromXml(uploadedConfiguration);
			String onlineOrderNum = XMLSerializationUtil.getOrderNumberFromXml(uploadedConfiguration);

			// The firmware version and order number are read from the uploaded XML, not from the
			// project's card, so the device's actual configuration decides whether it is
			// supported.
			if (!DataDefinitionFunctionController.isSupportedFirmwareVersion(onlineOrderNum, onlineConfFwVer)) {
				String errMsg = ResourceStringFormatter.formatResource(Messages.SafetyCard_UnsupportedFwVerOrderNumOnUpload, new String[] { onlineConfFwVer, onlineOrderNum });
				errorList.add(new Errors(sc, errMsg));

			} else {

				// This cast requires the card to be a DIS3SafetyCard; any other SafetyCard type
				// throws ClassCastException here.
				DIS3SafetyCard dis3SafetyCard = (DIS3SafetyCard) sc;

				List<Errors> txErrorList = transformUploadedRuntimeModelToEngineeringModel(uploadedConfiguration, dis3SafetyCard);
				errorList.addAll(txErrorList);
			}

		} else {
			// At this point the list holds exactly the mission event message, so that message is
			// what gets logged.
			MotionLogger.logError("Errors occured during Upload so cancelling action: " + missionEventMessage, "com.dravera.pas.motion.common.logic");
		}

		return errorList;
	}

	/**
	 * Transform uploaded runtime model to engineering model.
	 *
	 * @param uploadedConfiguration
	 *            the uploaded configuration
	 * @param safetycard
	 *            the safetycard
	 * @return the errors
	 * @throws SafetyLoopException
	 *             on a Safety Loop Exception
	 */
	public static List<Errors> transformUploadedRuntimeModelToEngineeringModel(String uploadedConfiguration, DIS3SafetyCard safetycard) throws SafetyLoopException {

		List<Errors> transformErrorList = new ArrayList<Errors>();

		// An empty configuration yields an empty error list with no change to the card.
		if (!uploadedConfiguration.isEmpty()) {

			try {
				DIS3Transfer convertFromXML = XMLSerializationUtil.convertFromXML(uploadedConfiguration, DIS3Transfer.class);

				DIS3TransferDataConverter dataConverter = new DIS3TransferDataConverter();

				try {
					dataConverter.importData(convertFromXML, safetycard);
				} catch (SafetyLoopException e) {
					MotionLogger.logError(e);
					transformErrorList.add(new Errors(safetycard, e.getMessage()));
					throw e;
				}
			} catch (SafetyLoopException sle) {

				// Rethrown on its own so that the general Exception handler below does not turn it
				// into an ordinary error entry.
				throw sle;

			} catch (Exception e) {
				// Any other failure, for example while parsing the XML, is reported as an error
				// carrying the exception message instead of being thrown.
				transformErrorList.add(new Errors(safetycard, e.getMessage()));
			}
		}

		return transformErrorList;
	}
}
