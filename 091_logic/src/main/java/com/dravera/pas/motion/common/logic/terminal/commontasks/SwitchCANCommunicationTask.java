/*
 * In the Primo redirect mode, sends one line built from the device's CAN node, channel, address
 * and network level, then waits until the reply contains the substring <done>. In any other mode
 * it goes straight to FINISH_TASK and succeeds. INIT_TASK calls readDevice to copy the connection
 * properties into fields. SEND_QA builds the line from those fields, parseData appends each chunk
 * to _dataBuffer, and WAIT_QA parses the whole buffer again on each run.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.parser.WaitForSubstringParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

public class SwitchCANCommunicationTask extends APMCDeviceCommTask {

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_QA, WAIT_QA, FINISH_TASK,
	}

	protected StringBuffer _dataBuffer;
	protected String _node, _channel, _address, _networkLevel;
	protected WaitForSubstringParser _waitParser;

	public SwitchCANCommunicationTask(final MotionDevice device) {
		super(device);
		_dataBuffer = new StringBuffer();
		// Only the communication timeout is set; the final timeout keeps its inherited value.
		_communicationTaskSettings.setCommTimeout(3000);
		_taskEvent.setMaxProgress(MySteps.FINISH_TASK.ordinal());
		setNextStep(MySteps.INIT_TASK, false);
	}

	/**
	 * With no device the four fields stay null, and SEND_QA then ends the task with an error
	 * through its null check on the network level.
	 */
	protected void readDevice() {
		if (null != getDevice()) {
			final ConnectionProperties cp = getDevice().getConnectionProperties();
			if (null != cp) {
				_node = cp.getCannodenumber();
				_channel = cp.getCanchannelnumber();
				_address = cp.getCanaddress();
				_networkLevel = cp.getNetworklevel();
			}
			// These defaults apply even when the properties are null, so with a device present
			// every field ends up non-null.
			if (_node == null) {
				_node = "";
			}
			if (_channel == null) {
				_channel = "";
			}
			if (_address == null) {
				_address = "";
			}
			if (_networkLevel == null) {
				_networkLevel = "";
			}
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.ACommunicationTask#parseData(java.lang.String)
	 */
	@Override
	public void parseData(String data) {
		_dataBuffer.append(data);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.ACommunicationTask#doRun()
	 */
	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			if (_primoNetworkRedirector.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO) {
				readDevice();
				setNextStep(MySteps.SEND_QA, true);
			} else {
				setNextStep(MySteps.FINISH_TASK, true);
			}
			break;
		case SEND_QA:
			// Example: node 3, channel 1 and level PRIMO give CH3.1;QA0;PR'<done>'; level NET with
			// address 5 gives CH3.1;QANET:5;PR'<done>'.
			String send = "CH" + _node + "." + _channel + ";QA";
			if (_networkLevel == null) {
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
				break;
			}
			if (_networkLevel.equals("PRIMO")) {
				send += "0";
			} else {
				send += _networkLevel + ":" + _address;
			}
			send += ";PR'<done>'";
			// The parser receives the sent line together with the marker it waits for.
			_waitParser = new WaitForSubstringParser(send, "<done>");
			_connector.sendText(send + "\r");
			setNextStep(MySteps.WAIT_QA, true);
			break;
		case WAIT_QA:
			// setData returns true once the response is complete; until then the task stays in
			// WAIT_QA.
			if (_waitParser.setData(_dataBuffer.toString())) {
				// An error in the response ends the task with END_ERROR instead of moving to
				// FINISH_TASK.
				if (_waitParser.isErrorContained()) {
					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
					break;
				}
				setNextStep(MySteps.FINISH_TASK, true);
			}
			break;
		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		default:
			break;
		}
	}
}
