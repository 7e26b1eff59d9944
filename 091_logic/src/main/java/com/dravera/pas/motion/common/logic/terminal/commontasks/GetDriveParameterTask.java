/*
 * Reads one drive parameter through the steps INIT_TASK, SEND, PARSE and FINISH_TASK, running the
 * current step on each doRun call. SEND sends the upper-cased name as a carriage-return-terminated
 * command, and PARSE waits for a complete reply. A successful read is stored in the device model
 * and handed to finishTask; a drive command error ends the task with an error instead.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.parser.DriveGetParamParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class GetDriveParameterTask extends ADriveParameterTask {
	/**
	 * Save type used when storing the value; it is NORMAL until the constructor or
	 * setParameterSaveType replaces it.
	 */
	protected DriveParamaterSaveType _parameterSaveType = DriveParamaterSaveType.NORMAL;
	
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND, PARSE, FINISH_TASK
	}

	public GetDriveParameterTask(String argParameterName, MotionDevice argDrive, DriveParamaterSaveType saveType, boolean primoActivated) {
		super(argDrive);
		
		setParameterName(argParameterName);
		
		_primoSecureMode = primoActivated;
		
		setParameterSaveType(saveType);
		
		// Progress runs up to the ordinal of FINISH_TASK, which is 3.
		_taskEvent.setMaxProgress(MySteps.FINISH_TASK.ordinal());
		
		setNextStep(MySteps.INIT_TASK, false);
	}
	
	protected void setParameterName(String name) {
		// A null name throws NullPointerException here.
		_parameterName = name.toUpperCase();
		_fullCommand = _parameterName;
	}	


	public String getParameterValue() {
		return _parameterValue;
	}


	@Override
	protected void doRun() {

		MySteps step = (MySteps)_communicationTaskStep;

		switch (step) {
		case INIT_TASK:
			setNextStep(MySteps.SEND, true);
			break;
		case SEND:
			// A fresh buffer for each send means PARSE reads only text collected after this
			// command.
			_dataBuffer = new StringBuffer();
			_fullCommand = prepareSendString();
			_fullCommand = _fullCommand + "\r";
			_driveGetParamParser = new DriveGetParamParser(_parameterName, _fullCommand, _primoNetworkRedirector.getDriveCommunicationMode(), _primoSecureMode);
			_connector.sendText(_fullCommand);

			setNextStep(MySteps.PARSE, true);
			break;
		case PARSE:
			String receivedData = _dataBuffer.toString();
			// While setData returns false the step stays PARSE, so the next doRun parses the grown
			// buffer again.
			if (_driveGetParamParser.setData(receivedData) == true) {

				//Send command error => end task
				if (_driveGetParamParser.isCmdErr()) {
					// Listeners get the drive's error line as a DEVICE_ERR_MSG event before the
					// task ends with END_ERROR and no value.
					_taskEvent.setEventType(PMCMissionEvent.PMCMissionEventType.DEVICE_ERR_MSG);
					_taskEvent.setMessage(_driveGetParamParser.getErrorLine());
					this.updateListeners();

					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
					return;
				}

				//Read parameter value
				_parameterValue = _driveGetParamParser.getDriveParamValue();
				// With no device the value is still handed to finishTask, but it is not stored in
				// a model.
				if (getDevice() != null) {
					DriveMotionCapabilityHelper helperHandler = new DriveMotionCapabilityHelper(getDevice());
					try {
						helperHandler.setDriveParameter(_parameterName, _parameterValue, _parameterSaveType, false, null);
					} catch (ExecutionException e) {
						// The task is finished with EXCEPTION and does not move on to
						// FINISH_TASK.
						finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.EXCEPTION, e.getMessage(), e);
						MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
						return;
					} 
				}
				
				setNextStep(MySteps.FINISH_TASK, true);
			} break;
		case FINISH_TASK:
			// The read value goes to finishTask with the success result; getParameterValue returns
			// the same value.
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", _parameterValue);
			break;
		default:
			break;
		}
	}

	public void setParameterSaveType(DriveParamaterSaveType argParameterSaveType) {
		_parameterSaveType = argParameterSaveType;
	}
	
}
