/*
 * Sends a DIS command supplied by the caller to the motion device linked to a safety card. It then
 * feeds the collected reply to an ACardXMLParser until the parser reports completion or an error.
 * parseData appends received text to _disOutput, and doRun parses the whole buffer again on each
 * WAIT_DIS_CMD pass. The caller's timeouts apply only when the linked device has a drive motion
 * capability; without one, INIT_TASK ends the task with an error result.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission.task;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.logic.util.SafetyCardCommandUtil;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.safetycard.common.logic.parser.ACardParser;
import com.dravera.pas.motion.safetycard.common.logic.parser.ACardXMLParser;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public class SafetyCardDisTask extends APMCDeviceCommTask {

	private String _disCmd;
	protected DriveMotionCapability _dmc;
	protected StringBuffer _disOutput = new StringBuffer();

	private ACardXMLParser _cardXMLParser;

	public SafetyCardDisTask(SafetyCard card, String disCmd, ACardXMLParser cardXMLParser, int communicationTimeOut, int finalTimeOut) {
		super(SafetyCardProjectManager.getInstance().getLinkedMotionDeviceForSafetyCard(card));
		_cardXMLParser = cardXMLParser;
		_disCmd = disCmd;
		// This capability decides in INIT_TASK whether the task runs at all.
		_dmc = SafetyCardProjectManager.getInstance().getLinkedMotionDeviceForSafetyCard(card).getDriveMotionCapability();
		if (_dmc != null) {
			_communicationTaskSettings.setFinalTimeout(finalTimeOut);
			_communicationTaskSettings.setCommTimeout(communicationTimeOut);
		}
		setNextStep(MySteps.INIT_TASK, false);
	}

	@Override
	public void parseData(String result) {
		_disOutput.append(result);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {

		case INIT_TASK:
			if (_dmc != null) {
				// The progress maximum is the number of steps, four.
				_taskEvent.setMaxProgress(MySteps.values().length);
				setNextStep(MySteps.SEND_DIS_CMD, false);
			} else {
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEventType.END_ERROR, "", null);
			}
			break;

		case SEND_DIS_CMD:
			// Empties the buffer so that parsing starts with this command's reply only.
			_disOutput.setLength(0);
			// No carriage return is appended here, unlike the GETID, DLCFG and ULCFG commands;
			// only the prefixed _disCmd is sent.
			_connector.sendText(SafetyCardCommandUtil.prefixSafetyCardCommand(_disCmd));
			setNextStep(MySteps.WAIT_DIS_CMD, false);
			break;

		case WAIT_DIS_CMD:
			String cfg_data = _disOutput.toString();
			ACardParser.CardParseStatus status = _cardXMLParser.parse(_disOutput.toString());

			// On ERROR the raw reply is reported and becomes the event text, and the task result
			// is still SUCCESS with a DEVICE_ERR_MSG event.
			if (status == ACardParser.CardParseStatus.ERROR) {
				reportMessage(0, cfg_data);
				finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEventType.DEVICE_ERR_MSG, cfg_data, cfg_data);
			} else if (status == ACardParser.CardParseStatus.PROCESSING) {
				// Setting WAIT_DIS_CMD again makes the next pass parse the grown buffer from its
				// start.
				setNextStep(MySteps.WAIT_DIS_CMD, false);
			} else if (status == ACardParser.CardParseStatus.COMPLETE) {
				setNextStep(MySteps.FINISH_TASK, false);
			}

			break;

		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEventType.END_OK, "", null);
			break;

		default:
			break;
		}

	}

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_DIS_CMD, WAIT_DIS_CMD, FINISH_TASK
	}
}
