package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.parser.DriveGetParamParser;
import com.dravera.pas.motion.common.logic.parser.DriveSetParamParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class SendDriveParameterTask extends ADriveParameterTask {

	/*******************************************************************************************
	 * Inner classes
	 */
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SET, WAIT_SET, SET_DONE, CHECK, WAIT_CHECK, FINISH_TASK,

	}

	protected boolean _crossCheck;

	/**
	 * Parser for DRIVE SET command responses.
	 * 
	 * @see #doRun()
	 * @see #doWaitSetStep()
	 */
	protected DriveSetParamParser _driveSetParamParser;

	/*******************************************************************************************
	 * Constructors
	 */

	/**
	 * @param dev
	 *            Device to be serviced by this task.
	 * @param name
	 *            Name of parameter to set.
	 * @param value
	 *            Value of parameter to set.
	 * @param crossCheck
	 *            Flag checked after setting to check by asking again if the
	 *            given value.
	 * @param primoSecureMode
	 *            Secure mode flag passed to the response parsers.
	 */
	public SendDriveParameterTask(final MotionDevice dev, final String name, final String value, final boolean crossCheck, final boolean primoSecureMode) {
		super(dev);
		setSendParameter(name, value, crossCheck, primoSecureMode);
		_taskEvent.setMaxProgress(MySteps.FINISH_TASK.ordinal());
		setNextStep(MySteps.INIT_TASK, false);
		_communicationTaskSettings.setCommTimeout(8000);
		_communicationTaskSettings.setFinalTimeout(9000);
	}

	/**
	 * Sets the member variables of this class.
	 * 
	 * @param name
	 *            Name of parameter to set.
	 * @param value
	 *            Value of parameter to set.
	 * @param crossCheck
	 *            Flag checked after setting to check by asking again if the
	 *            given value.
	 * @param primoSecureMode
	 *            Secure mode flag passed to the response parsers.
	 */
	public void setSendParameter(final String name, final String value, final boolean crossCheck, final boolean primoSecureMode) {
		_parameterName = name.toUpperCase();
		_parameterValue = value;
		_crossCheck = crossCheck;
		_fullCommand = _parameterName + " " + _parameterValue;
		_primoSecureMode = primoSecureMode;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see MySteps
	 */
	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.SET, true);
			break;
		case SET:
			final String s = prepareSendString();
			_connector.sendText(s + "\r");
			_driveSetParamParser = new DriveSetParamParser(_parameterName, _parameterValue, s, _primoNetworkRedirector.getDriveCommunicationMode(), _primoSecureMode);
			setNextStep(MySteps.WAIT_SET, true);
			break;
		case WAIT_SET:
			doWaitSetStep();
			break;
		case SET_DONE:
			if (_crossCheck) {
				setNextStep(MySteps.CHECK, true);
			} else {
				setNextStep(MySteps.FINISH_TASK, true);
			}
			break;
		case CHECK:
			_dataBuffer.setLength(0);
			_fullCommand = _parameterName;
			final String send = prepareSendString();
			_connector.sendText(send + "\r");
			_driveGetParamParser = new DriveGetParamParser(_parameterName, send, _primoNetworkRedirector.getDriveCommunicationMode(), _primoSecureMode);
			setNextStep(MySteps.WAIT_CHECK, true);
			break;
		case WAIT_CHECK:
			doWaitCheckStep();
			break;
		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		default:
			break;
		}
	}

	protected void doWaitCheckStep() {
		if (_driveGetParamParser.setData(_dataBuffer.toString())) {
			if (_driveGetParamParser.isCmdErr()) {
				_taskEvent.setEventType(PMCMissionEvent.PMCMissionEventType.DEVICE_ERR_MSG);
				_taskEvent.setMessage(_driveGetParamParser.getErrorLine().replace("\u0007", ""));
				updateListeners();
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
			} else {
				_parameterValue = _driveGetParamParser.getDriveParamValue();
				try {
					updateModel(_parameterName, _parameterValue);
				} catch (ExecutionException e) {
					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.EXCEPTION, e.getMessage(), e);
					MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
					return;
				}
				setNextStep(MySteps.FINISH_TASK, true);
			}
		}
	}

	protected void doWaitSetStep() {
		final String s = _dataBuffer.toString();

		if (_driveSetParamParser.setData(s)) {
			boolean hadError = false;
			if (_driveSetParamParser.isCmdErr()) {
				_taskEvent.setEventType(PMCMissionEvent.PMCMissionEventType.DEVICE_ERR_MSG);
				_taskEvent.setMessage(_driveSetParamParser.getErrorLine().replace("\u0007", ""));
				updateListeners();
				if (!_crossCheck) {
					hadError = true;
				}
			}
			if (hadError) {
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
			} else {
				setNextStep(MySteps.SET_DONE, true);
			}
		}

	}

	protected void updateModel(final String name, final String value) throws ExecutionException {
		if (getDevice() != null) {
			final DriveMotionCapabilityHelper dmch = new DriveMotionCapabilityHelper(getDevice());
			dmch.setDriveParameter(name, value);
		}
	}

}
