package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.parser.CS1Parser;
import com.dravera.pas.motion.common.logic.parser.WaitForSubstringParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * The task for finding the Safety Card Serial Number and Order Number of a device
 */
public class FindCS1Task extends APMCDeviceCommTask {
	/**
	 * Order: INIT_TASK, send "CS 1", wait until CS1Parser reports a complete reply, then finish.
	 */
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK,
		CS1,
		PARSE_CS1,
		FINISH_TASK
	}

	/**
	 * The current drive device.
	 */
	protected MotionDevice _currentDrive;

	/**
	 * Serial Number
	 */
	private String serialNumber;

	/**
	 * Order Number
	 */
	private String orderNumber;

	/**
	 * StringBuffer for holding incoming transmission. Used by parseData(String data)
	 *
	 */
	protected StringBuffer _dataBuffer = new StringBuffer(50);

	/**
	 * Parser for response of the command.
	 */
	protected CS1Parser _parser;

	/**
	 * Parser that waits for a certain string.
	 */
	protected WaitForSubstringParser _waitForSubstringParser;

	/**
	 * True if an end marker is appended to the command in Primo redirection mode.
	 */
	protected boolean _primoSecureMode;

	/**
	 * Constructor. Creates new task for finding the Serial Number
	 * 
	 * @param device
	 *            the device
	 */
	public FindCS1Task(MotionDevice device) {
		super(device);
		// false is passed to setNextStep here and in every step, unlike the other tasks, which
		// pass true.
		setNextStep(MySteps.INIT_TASK, false);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.CS1, false);
			break;

		case CS1:
			String cmd = prepareCommandForSending();
			// The drive needs a carriage return to run the command line.
			cmd = cmd + "\r";
			_parser = new CS1Parser();
			_connector.sendText(cmd);
			setNextStep(MySteps.PARSE_CS1, false);
			break;

		case PARSE_CS1:
			// The whole buffer is passed on each call, so the parser sees the reply as it builds
			// up, from the start, until it is complete.
			boolean complete = _parser.setData(_dataBuffer.toString());
			if (complete) {
				serialNumber = _parser.getSafetyCardSerial();
				orderNumber = _parser.getSafetyCardOrderNumber();
				setNextStep(MySteps.FINISH_TASK, false);
			}
			break;

		case FINISH_TASK:
			// Always reports SUCCESS once parsing completed; serial and order number may still be
			// whatever the parser returned.
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		}
	}

	@Override
	public void parseData(String data) {
		// Only appends; the buffer is never cleared in this task, so any data already present
		// before sending is also parsed.
		_dataBuffer.append(data);
	}

	/**
	 * Returns the Serial Number of the current drive:
	 * 
	 * @return The Serial Number. null if it has not been read yet.
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * Returns the Order Number of the current drive:
	 * 
	 * @return The Order Number. null if it has not been read yet.
	 */
	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * Prepares the command for sending. The commands are prepared by adding * a drive address/redirection * in case of
	 * Primo secure mode with Primo redirection: adding the end marker ;PR'&lt;done&gt;' to the command
	 * 
	 * @return the command prepared for sending, ready to be parsed
	 */
	protected String prepareCommandForSending() {

		String preparedCommand = "";

		// Get the Primo/Sercos redirection string:
		preparedCommand = _primoNetworkRedirector.redirectDriveCommand("CS 1");

		// Add the end marker if we use the Primo specific mode
		if (_primoSecureMode) {
			// The end marker is added only when secure mode is set and the mode is Primo
			// redirection; setDevice clears secure mode for other modes.
			if (_primoNetworkRedirector.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO) {
				preparedCommand += ";PR'<done>'";
			}
		}
		return preparedCommand;
	}

	@Override
	public void setDevice(MotionDevice device) {
		super.setDevice(device);
		// Secure mode only applies in Primo redirection mode.
		if (_primoNetworkRedirector.getDriveCommunicationMode() != ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO) {
			_primoSecureMode = false;
		}
	}

}
