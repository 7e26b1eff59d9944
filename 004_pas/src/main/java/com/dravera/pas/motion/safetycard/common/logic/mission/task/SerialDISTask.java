/*
 * Asks the safety card for its ID by sending the prefixed GETID command. On each WAIT_GET_ID_CMD
 * pass it then hands the whole accumulated reply to the supplied SerialDISParser, until the parser
 * reports COMPLETE or ERROR. Unlike the other DIS tasks, it does not check for a drive motion
 * capability, and it sets both timeouts unconditionally.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission.task;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.logic.util.SafetyCardCommandUtil;
import com.dravera.pas.motion.safetycard.common.logic.parser.ACardParser;
import com.dravera.pas.motion.safetycard.common.logic.parser.SerialDISParser;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * Communication Task to retrieve the ID of a safety card.
 *
 */
public class SerialDISTask extends APMCDeviceCommTask {

	private static final int COMM_TIMEOUT = 20000;
	/**
	 * The final timeout is twice the communication timeout: 40000 against 20000.
	 */
	private static final int FINAL_TIMEOUT = COMM_TIMEOUT * 2;

	private SerialDISParser _parser;

	protected StringBuffer _getIdOutput = new StringBuffer();

	public SerialDISTask(SafetyCard card, SerialDISParser parser) {
		super(SafetyCardProjectManager.getInstance().getLinkedMotionDeviceForSafetyCard(card));
		setNextStep(MySteps.INIT_TASK, false);
		_communicationTaskSettings.setFinalTimeout(FINAL_TIMEOUT);
		_communicationTaskSettings.setCommTimeout(COMM_TIMEOUT);
		_parser = parser;
	}

	@Override
	public void parseData(String result) {
		_getIdOutput.append(result);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			// No precondition is checked and no progress maximum is set; INIT_TASK only moves on
			// to sending the command.
			setNextStep(MySteps.SEND_GET_ID, false);
			break;

		case SEND_GET_ID:
			// Clears old output so that the parser sees only the GETID reply.
			_getIdOutput.setLength(0);
			_connector.sendText(SafetyCardCommandUtil.prefixSafetyCardCommand("GETID") + "\r");
			setNextStep(MySteps.WAIT_GET_ID_CMD, false);
			break;

		case WAIT_GET_ID_CMD:
			String cfg_data = _getIdOutput.toString();

			// The parser gets the full buffer each time, not just the newest chunk, so a growing
			// reply is parsed again from its start on each pass.
			ACardParser.CardParseStatus status = _parser.parse(cfg_data);
			if (status == ACardParser.CardParseStatus.ERROR) {
				// On ERROR the raw reply becomes the event text without a reportMessage call, and
				// the result is still SUCCESS.
				finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEventType.DEVICE_ERR_MSG, cfg_data, cfg_data);
			} else if (status == ACardParser.CardParseStatus.PROCESSING) {
				// PROCESSING keeps this step to wait for more text, and any status not tested here
				// also leaves the step unchanged.
				setNextStep(MySteps.WAIT_GET_ID_CMD, false);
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
		INIT_TASK, SEND_GET_ID, WAIT_GET_ID_CMD, FINISH_TASK
	}

}
