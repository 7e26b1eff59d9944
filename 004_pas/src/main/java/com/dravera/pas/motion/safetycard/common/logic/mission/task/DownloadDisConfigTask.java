/*
 * Drives a step machine that downloads a DIS configuration string to the device over the terminal
 * connector. It sends the prefixed DLCFG command, waits for the START acknowledgement, then sends
 * the configuration followed by CRLF and an escape, and waits for the END block. Incoming text
 * reaches the task through parseData and collects in _data, which doRun reads on each call for the
 * current step. An END block containing " err=" ends the task with a device error event, and a
 * device without a drive motion capability ends it with an error result.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission.task;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.logic.util.SafetyCardCommandUtil;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Communication task for downloading the DIS configuration to the device.
 * 
 */
public class DownloadDisConfigTask extends APMCDeviceCommTask {
	/**
	 * The START acknowledgement must contain this text as well as the START tag before the
	 * configuration is sent.
	 */
	private static final String ZERO_COUNTER = "00000";
	private static final int COMMTIMEOUT = 20000;
	private final String _disConfig;

	protected DriveMotionCapability _dmc;

	protected StringBuffer _data = new StringBuffer();

	public DownloadDisConfigTask(MotionDevice motionDevice, String disOutput) {
		super(motionDevice);
		_disConfig = disOutput;
		_dmc = motionDevice.getDriveMotionCapability();
		if (_dmc != null) {
			// The final timeout is twice the communication timeout, 40000 against 20000, and both
			// are set only when the device has a drive motion capability.
			_communicationTaskSettings.setFinalTimeout(COMMTIMEOUT * 2);
			_communicationTaskSettings.setCommTimeout(COMMTIMEOUT);
		}
		setNextStep(MySteps.INIT_TASK, false);
	}

	public void parseData(String result) {
		_data.append(result);
	}

	protected void doRun() {
		String resp_download;
		String cmd_rsp;
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			if (_dmc != null) {
				_taskEvent.setMaxProgress(MySteps.values().length);
				setNextStep(MySteps.SEND_CMD, true);
			} else {
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEventType.END_ERROR, "", null);
			}
			break;
		case SEND_CMD:
			// Clears earlier output so that WAIT_CMD_RSP checks only the reply to this command.
			_data.setLength(0);
			_connector.sendText(SafetyCardCommandUtil.prefixSafetyCardCommand("DLCFG") + "\r");
			setNextStep(MySteps.WAIT_CMD_RSP, true);
			break;
		case WAIT_CMD_RSP:
			cmd_rsp = _data.toString();
			// Until both strings have arrived no next step is set, so the step stays WAIT_CMD_RSP.
			if (cmd_rsp.contains("<cmd instruction=\"CS DLCFG\" dev=\"DIS3\" tag=\"START\">") && cmd_rsp.contains(ZERO_COUNTER)) {
				setNextStep(MySteps.SEND_CFG, true);
			}
			break;
		case SEND_CFG:
			// The configuration is closed by CRLF and the ESCAPE constant from ICommConstants, and
			// after that the END block is awaited.
			_connector.sendText(_disConfig + "\r\n" + ICommConstants.ESCAPE);
			setNextStep(MySteps.WAIT_CFG_RSP, true);
			break;
		case WAIT_CFG_RSP:
			resp_download = getStripedResponse(_data.toString(), "<cmd instruction=\"CS DLCFG\" dev=\"DIS3\" tag=\"END\">", "</cmd>");
			// An empty result means the END block is not complete yet, so the step is kept.
			if (!resp_download.isEmpty()) {
				if (resp_download.contains(" err=")) {
					reportMessage(0, resp_download);
					// A device error is reported and ends the task with a DEVICE_ERR_MSG event,
					// although the result passed is SUCCESS.
					finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEventType.DEVICE_ERR_MSG, resp_download, resp_download);
				} else {
					setNextStep(MySteps.FINISH_TASK, true);
				}
			}
			break;
		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEventType.END_OK, "", null);
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run in declaration order, and their count, six, is the progress maximum set in
	 * INIT_TASK.
	 */
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_CMD, WAIT_CMD_RSP, SEND_CFG, WAIT_CFG_RSP, FINISH_TASK
	}
}
