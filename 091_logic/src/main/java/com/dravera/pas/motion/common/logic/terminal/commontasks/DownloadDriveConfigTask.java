package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.MotionTaskHelper;
import com.dravera.pas.motion.common.logic.parser.DriveSetParamParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

/**
 * Downloads the parameter list and then the motion tasks of a drive's motion capability, one item
 * at a time, waiting for each reply before sending the next.
 */
public class DownloadDriveConfigTask extends APMCDeviceCommTask {

	/**
	 * Per-item budget in milliseconds; it is the comm timeout and is multiplied by the item count
	 * for the final timeout.
	 */
	private final int perItemTimeout = 7000;

	protected DriveMotionCapability _dmc;
	protected StringBuffer _data = new StringBuffer();

	protected DriveParameter _currentDp;
	/**
	 * Starts at -1 so that the first START_SEND_PARAMS increment selects index 0.
	 */
	protected int _indexCurrentDp = -1;

	protected MotionTask _currentMotionTask;
	/**
	 * Starts at -1 for the same reason as the parameter index; START_SEND_ORDERS increments before
	 * reading.
	 */
	protected int _indexCurrentMotionTask = -1;

	protected DriveSetParamParser _driveSetParamParser;

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, START_SEND_PARAMS, SEND_PARAM, WAIT_PARAM, PARAM_DONE, END_SEND_PARAMS, START_SEND_ORDERS, SEND_ORDER, WAIT_ORDER, ORDER_DONE, END_SEND_ORDERS, FINISH_TASK
	}

	/***
	 * Constructor, uses the Drive capabilities for retrieving the activities to download, copies to "this" drive.
	 * @param md the drive to copy from and to
	 */
	public DownloadDriveConfigTask(MotionDevice md) {
		this(md, md);
	}

	/***
	 * Constructor, uses the Drive capabilities for retrieving the activities to download, copies to another device.
	 * @param targetDrive the drive to which we want to copy
	 * @param sourceDrive the drive from which we want to initialize
	 */
	public DownloadDriveConfigTask(MotionDevice targetDrive, MotionDevice sourceDrive) {
		super(targetDrive);

		// if no sourceDrive, use me
		if (sourceDrive == null)
			sourceDrive = getDevice();

		// Items are read from the source drive, but commands go to the target device passed to
		// super.
		_dmc = sourceDrive.getDriveMotionCapability();
		if (_dmc != null) {
			// For example, 10 parameters and 4 motion tasks give 7000 * 14 = 98000 ms. Without a
			// capability the timeouts keep their defaults and INIT_TASK ends with an error.
			int finalTimeout = perItemTimeout
					* (_dmc.getDriveParameters().size() + _dmc.getMotionTasks().size());
			_communicationTaskSettings.setFinalTimeout(finalTimeout);
			_communicationTaskSettings.setCommTimeout(perItemTimeout);
		}
		setNextStep(MySteps.INIT_TASK, false);
	}

	@Override
	public void parseData(String data) {
		// Replies can arrive in fragments, so they are accumulated here; each START_* step clears
		// the buffer before the next item is sent.
		_data.append(data);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case WAIT_ORDER:
			// Stays in WAIT_ORDER until the parser accepts the accumulated reply; a drive error is
			// reported to listeners but does not stop the download.
			if (_driveSetParamParser.setData(_data.toString())) {

				// Check if there were an error with this command
				if (_driveSetParamParser.isCmdErr()) {
					updateListenersWithParameterError(_driveSetParamParser.getErrorLine());
				}
				// d. update VO
				reportMessage(_indexCurrentDp, "Waiting...");
				// e. von vorne...
				setNextStep(MySteps.ORDER_DONE, false);
			}
			break;

		case ORDER_DONE:
			// The progress index adds the parameter index, which after the parameter phase equals
			// the parameter count, to the motion task index.
			reportMessage(_indexCurrentDp + _indexCurrentMotionTask, Messages.Download_Complete);
			setNextStep(MySteps.START_SEND_ORDERS, false);
			break;

		case END_SEND_ORDERS:
			setNextStep(MySteps.FINISH_TASK, false);
			break;

		case START_SEND_ORDERS:
			_data.setLength(0);
			_indexCurrentMotionTask++;
			// An empty motion task list goes straight to END_SEND_ORDERS.
			if (_indexCurrentMotionTask >= _dmc.getMotionTasks().size())
				setNextStep(MySteps.END_SEND_ORDERS, false);
			else {
				_currentMotionTask = (MotionTask) _dmc.getMotionTasks().get(_indexCurrentMotionTask);
				setNextStep(MySteps.SEND_ORDER, false);
			}
			break;

		case SEND_ORDER:
			/**
			 * Order is { command + order index }
			 */
			String orderText = new MotionTaskHelper().motionTask2DriveCommandValue(_currentMotionTask);
			String command = "ORDER " + orderText;
			// The command goes through the network redirector, and the redirected text is also
			// given to the parser so that it can match the echoed reply.
			String redirectedCommand = _primoNetworkRedirector.redirectDriveCommand(command);

			_connector.sendText(redirectedCommand + "\r");

			_driveSetParamParser = new DriveSetParamParser("ORDER", orderText, redirectedCommand, _primoNetworkRedirector.getDriveCommunicationMode(), false);
			reportMessage(_indexCurrentDp, "Motion Task (" + orderText + ")");
			setNextStep(MySteps.WAIT_ORDER, true);
			break;

		case WAIT_PARAM:
			if (_driveSetParamParser.setData(_data.toString())) {

				// Check if there were an error with this command
				if (_driveSetParamParser.isCmdErr()) {
					updateListenersWithParameterError(_driveSetParamParser.getErrorLine());
				}
				// e. von vorne...
				setNextStep(MySteps.PARAM_DONE, false);
			}
			// else nothing, wait
			break;

		case PARAM_DONE:
			reportMessage(_indexCurrentDp, _currentDp.getCommandText());
			setNextStep(MySteps.START_SEND_PARAMS, false);
			break;

		case SEND_PARAM:
			// Skipped parameters go to PARAM_DONE without sending or waiting, so they still
			// advance progress.
			boolean send = checkParameterMustBeDownloaded(_currentDp);

			if (send) {
				// a. Prepare & send command
				String commandToSend = _currentDp.getCommandText() + " " + _currentDp.getCommandValue();

				String redirectedStr = _primoNetworkRedirector.redirectDriveCommand(commandToSend);
				// Send the message
				_connector.sendText(redirectedStr + "\r");

				_driveSetParamParser =
						new DriveSetParamParser(_currentDp.getCommandText(), _currentDp.getCommandValue(), redirectedStr, _primoNetworkRedirector.getDriveCommunicationMode(), false);
				// c. set the next state and wait some time to give the drive
				// time to reply.
				setNextStep(MySteps.WAIT_PARAM, true);
			} else {
				// If we don't send, we do not wait, just continue...
				setNextStep(MySteps.PARAM_DONE, false);
			}

			break;

		case START_SEND_PARAMS:
			_data.setLength(0);
			_indexCurrentDp++;
			// Once every parameter is done, the motion tasks start; parameters are always sent
			// before orders.
			if (_indexCurrentDp >= _dmc.getDriveParameters().size())
				setNextStep(MySteps.END_SEND_PARAMS, false);
			else {
				_currentDp = (DriveParameter) _dmc.getDriveParameters().get(_indexCurrentDp);
				setNextStep(MySteps.SEND_PARAM, false);
			}

			break;

		case END_SEND_PARAMS:
			setNextStep(MySteps.START_SEND_ORDERS, false);
			break;

		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;

		case INIT_TASK:
			if (_dmc != null) {
				// Maximum progress counts both parameters and motion tasks, matching the combined
				// index used in ORDER_DONE.
				int total = _dmc.getDriveParameters().size() + _dmc.getMotionTasks().size();
				_taskEvent.setMaxProgress(total);
				setNextStep(MySteps.START_SEND_PARAMS, true);
			} else {
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
			}
			break;
		}
	}

	protected void updateListenersWithParameterError(String deviceErrorMessage) {
		_taskEvent.setEventType(PMCMissionEvent.PMCMissionEventType.DEVICE_ERR_MSG);
		_taskEvent.setMessage(deviceErrorMessage);
		updateListeners();
	}

	/**
	 * Checks the conditions of the given drive parameter whether this drive parameter should be downloaded or not
	 * 
	 * @param dp the drive parameter to check
	 * @return true only if parameter must be downloaded
	 */
	protected boolean checkParameterMustBeDownloaded(DriveParameter dp) {
		boolean result = true;

		// COMMENT entries are sent only for ADDR, ANOFF1 and ANOFF2. Among the others, the listed
		// commands are never sent. All names are compared ignoring case.
		if (dp.getSaveType() == DriveParamaterSaveType.COMMENT) {
			// skip comments except ADDR, ANOFF1 and ANOFF2
			if (!dp.getCommandText().equalsIgnoreCase("ADDR") && !dp.getCommandText().equalsIgnoreCase("ANOFF1") && !dp.getCommandText().equalsIgnoreCase("ANOFF2")) {
				result = false;
			}
		} else {
			// skip some commands
			if (dp.getCommandText().equalsIgnoreCase("OPTION") || dp.getCommandText().equalsIgnoreCase("OPTION2") || dp.getCommandText().equalsIgnoreCase("STAT") || dp.getCommandText().equalsIgnoreCase("STATUS")
					|| dp.getCommandText().equalsIgnoreCase("STATIO") || dp.getCommandText().equalsIgnoreCase("STATCODE *")) {
				result = false;
			}
		}
		return result;
	}
}
