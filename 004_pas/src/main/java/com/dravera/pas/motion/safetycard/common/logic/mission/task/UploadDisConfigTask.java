/*
 * Reads the current configuration back from the DIS by sending the prefixed ULCFG command and
 * waiting for the full response block. It takes the Base64 text between the block's file tags,
 * decodes it to XML and writes it out through XMLSerializationUtil. parseData appends received
 * text to _data, and WAIT_CFG checks it on each call until getStripedResponse yields a non-empty
 * block. After PARSE_CFG_RSP, getConfiguration returns the decoded XML.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission.task;

import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.logic.util.SafetyCardCommandUtil;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.XMLSerializationUtil;

import java.util.Base64;

/**
 * Get the configuration from the DIS and write to file.
 *
 */
public class UploadDisConfigTask extends APMCDeviceCommTask {

	/**
	 * This is the communication timeout; the final timeout is twice this, 20000, and both are set
	 * only when a drive motion capability exists.
	 */
	private static final int COMMTIMEOUT = 10000;

	protected DriveMotionCapability _dmc;

	protected StringBuffer _data = new StringBuffer();

	private String _disConfig = "";

	public UploadDisConfigTask(MotionDevice motionDevice) {
		super(motionDevice);
		_dmc = motionDevice.getDriveMotionCapability();
		if (_dmc != null) {
			_communicationTaskSettings.setFinalTimeout(COMMTIMEOUT * 2);
			_communicationTaskSettings.setCommTimeout(COMMTIMEOUT);
		}
		setNextStep(MySteps.INIT_TASK, false);
	}

	public void parseData(String result) {
		_data.append(result);
	}

	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			if (_dmc != null) {
				_taskEvent.setMaxProgress(MySteps.values().length);
				setNextStep(MySteps.SEND_CMD, false);
			} else {
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEventType.END_ERROR, "", null);
			}
			break;
		case SEND_CMD:
			// Drops earlier text so that only the ULCFG reply is matched.
			_data.setLength(0);
			_connector.sendText(SafetyCardCommandUtil.prefixSafetyCardCommand("ULCFG") + "\r");
			setNextStep(MySteps.WAIT_CFG, false);
			break;
		case WAIT_CFG:
			String cfg_data = _data.toString();
			String stripedString = getStripedResponse(cfg_data,
			    "<cmd instruction=\"CS ULCFG\" dev=\"DIS3\">", "</cmd>");
			if (!stripedString.isEmpty()) {
				// A device error is reported and ends the task with a DEVICE_ERR_MSG event, even
				// though the result is SUCCESS.
				if (stripedString.contains(" err=")) {
					reportMessage(0, stripedString);
					finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEventType.DEVICE_ERR_MSG, stripedString, stripedString);
				} else {
					// Stores the still encoded Base64 text; if the file tags are missing this is
					// "", which decodes to an empty configuration.
					_disConfig = extractConfig(stripedString);
					setNextStep(MySteps.PARSE_CFG_RSP, false);
				}
			}
			break;
		case PARSE_CFG_RSP:
			// Decode the Base64 configuration
			_disConfig = new String(Base64.getDecoder().decode(_disConfig.replaceAll("\r\n", "").trim()), EMFUtils.getRuntimeXMLCharset());
			XMLSerializationUtil.dumpXMLToFile(_disConfig, false);
			setNextStep(MySteps.FINISH_TASK, false);
			break;
		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEventType.END_OK, "", null);
			break;
		default:
			break;
		}
	}

	// Returns the content between "< file>" and "< /file>", or "" if not found
	protected String extractConfig(String data) {
		String result = "";
		int startindex = data.indexOf("< file>");
		if (startindex >= 0) {
			int endindex = data.indexOf("< /file>");
			// For "< file>abc< /file>", startindex is 0 and endindex is 10, so the substring runs
			// from 7 to 10 and yields "abc"; a closing tag that is absent or comes before the
			// opening one gives "".
			if (endindex >= startindex) {
				result = data.substring(startindex + "< file>".length(), endindex);
			}
		}
		return result;
	}

	/**
	 * Returns "" before WAIT_CFG succeeds, the extracted Base64 text until PARSE_CFG_RSP runs, and
	 * the decoded XML after that.
	 */
	public String getConfiguration() {
		return _disConfig;
	}

	/**
	 * Steps run in declaration order, and their count, five, is the progress maximum set in
	 * INIT_TASK.
	 */
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_CMD, WAIT_CFG, PARSE_CFG_RSP, FINISH_TASK
	}

}
