package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.parser.DriveSetParamParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

public class SetMotionTaskCommTask extends ADriveParameterTask {

	/*******************************************************************************************
	 * Inner classes
	 */
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SET, WAIT_SET, FINISH_TASK,
	}

	/**
	 * Parser for DRIVE SET command responses.
	 * 
	 * @see #doRun()
	 * @see #checkSetResponse()
	 */
	protected DriveSetParamParser _driveSetParamParser;

	private MotionTask motionTask;

	private boolean crossCheck;

	/**
	 * Main Constructor
	 * 
	 * @param dev
	 *            Device to be serviced by this task.
	 * @param mt
	 *            Motion task whose order is sent to the drive.
	 * @param primoSecureMode
	 *            Secure mode flag passed to the response parser.
	 */
	public SetMotionTaskCommTask(MotionDevice dev, MotionTask mt, final boolean primoSecureMode) {
		super(dev);
		this.motionTask = mt;
		_primoSecureMode = primoSecureMode;
		_taskEvent.setMaxProgress(MySteps.FINISH_TASK.ordinal());
		setNextStep(MySteps.INIT_TASK, false);
		_communicationTaskSettings.setFinalTimeout(3000);
		_communicationTaskSettings.setCommTimeout(3000);
		_fullCommand = createCommandString();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see MySteps
	 */
	@Override
	protected void doRun() {
		String send = "";
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.SET, true);
			break;
		case SET:
			send = prepareSendString();
			_connector.sendText(send + "\r");
			_driveSetParamParser = new DriveSetParamParser("ORDER", "" + Integer.toString(motionTask.getNumber()) + " " + motionTask.getOrderString(), send, _primoNetworkRedirector.getDriveCommunicationMode(), _primoSecureMode);
			setNextStep(MySteps.WAIT_SET, true);
		case WAIT_SET:
			checkSetResponse();
			break;
		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		default:
			break;
		}
	}

	private void checkSetResponse() {
		if (_driveSetParamParser.setData(_dataBuffer.toString())) {
			boolean hadError = false;
			if (_driveSetParamParser.isCmdErr()) {
				_taskEvent.setEventType(PMCMissionEvent.PMCMissionEventType.DEVICE_ERR_MSG);
				_taskEvent.setMessage(_driveSetParamParser.getErrorLine().replace("\u0007", ""));
				updateListeners();
				if (!crossCheck) {
					hadError = true;
				}
			}
			if (hadError) {
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
			} else {
				setNextStep(MySteps.FINISH_TASK, true);
			}
		}
	}

	protected String createCommandString() {
		final StringBuffer ret = new StringBuffer();
		ret.append("ORDER");
		ret.append(" ");
		ret.append(Integer.toString(motionTask.getNumber()));
		ret.append(" ");
		ret.append(motionTask.getOrderString());
		return ret.toString();
	}

}
