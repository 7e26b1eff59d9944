package com.dravera.pas.motion.common.logic.terminal.primo;

import com.dravera.pas.motion.common.logic.parser.WaitForSubstringParser;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Base implementation of a communication task sending and receiving commands using the Controller service of the PMC
 * server.<br/>
 * This implementation makes use of local commands on the PMC server which are forwarded to the nodes.
 */
public abstract class AControllerCommunicationTask extends APMCDeviceCommTask {

	private static final int ZERO_OFFSET = 0;
	private static final int DATA_BUFFER_CAPACITY = 25;

	/**
	 * Initial capacity only; the buffer grows as data arrives and is never cleared here, so it
	 * holds everything received during the task.
	 */
	protected StringBuffer _dataBuffer = new StringBuffer(DATA_BUFFER_CAPACITY);

	protected String _command;
	protected String _sendCommand;

	protected IBasicCommandResponseParser _parser;
	protected String _waitSubstring = "";
	protected WaitForSubstringParser _waitForSubstringParser;
	protected boolean _sendRaw = false;

	/**
	 * Ctor.
	 * 
	 * @parser Parser of the data received by the device.
	 * @param device
	 *            The device node id is forwarded to the service.
	 */
	public AControllerCommunicationTask(IBasicCommandResponseParser parser, MotionDevice device, String command) {
		super(device);
		_parser = parser;
		_command = command;
	}

	@Override
	public void parseData(String data) {
		_dataBuffer.append(data);
	}

	protected void redirectCommandAndSend(String cmd) {
		// The redirector rewrites the command for the current communication mode before prompt and
		// carriage return are added.
		_sendCommand = _primoNetworkRedirector.redirectCommand(cmd, false);
		// Must follow the assignment above, since this appends the prompt suffix and "\r" to
		// _sendCommand.
		String promptAndWaitString = applyPromptAntWaitString();
		_waitForSubstringParser = new WaitForSubstringParser(_sendCommand, promptAndWaitString);
		_connector.sendText(_sendCommand);
	}

	protected void sendRaw(String cmd) {

		// Called before _sendCommand is set, so the suffix lands on the previous command and is
		// overwritten by cmd on the next line.
		String promptAndWaitString = applyPromptAntWaitString();
		_sendCommand = cmd;
		// Raw mode waits after the first line break rather than after the echoed command text.
		_waitForSubstringParser = new WaitForSubstringParser("\r\n", promptAndWaitString);
		_connector.sendText(_sendCommand);
	}

	/**
	 * Side effect: extends _sendCommand with the prompt and a carriage return, then returns the
	 * text marking the end of the reply.
	 */
	protected String applyPromptAntWaitString() {
		String promptAndWaitString = "";
		String promptString = "";
		if (_primoNetworkRedirector
				.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO) {
			// In redirect mode the device is told to print "<done>" after the command, which then
			// serves as the end marker.
			promptString = ";PR'<done>'";
			promptAndWaitString = "<done>";
		} else
			promptAndWaitString = "-->";
		_sendCommand = _sendCommand + promptString;
		_sendCommand = _sendCommand + "\r";
		// A non-empty custom wait text overrides the prompt marker, but the prompt suffix is still
		// appended.
		if ((_waitSubstring != null) && (_waitSubstring.length() > 0))
			promptAndWaitString = _waitSubstring;
		return promptAndWaitString;
	}

	public void setWaitForSubString(String waitForSubstring) {
		_waitSubstring = waitForSubstring;

	}

	public void setRaw(boolean raw) {
		_sendRaw = raw;
	}

}
