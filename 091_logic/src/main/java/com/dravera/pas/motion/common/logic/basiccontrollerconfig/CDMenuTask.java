package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.parser.WaitForCDMenuSubstringParser;
import com.dravera.pas.motion.common.logic.parser.WaitForSubstringParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.primo.AControllerCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Task to send command to controller from connected device.
 */
public class CDMenuTask extends AControllerCommunicationTask {
	
	/**
	 * Possible states of the task.
	 */
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		/**
		 * Preparing the task.
		 */
		INIT_TASK,
		/**
		 * Send command.
		 */
		SEND,
		/**
		 * Wait for the expected response keyword.
		 */
		WAIT,
		/**
		 * Parse the response.
		 */
		PARSE,
		/**
		 * Task is finished.
		 */
		FINISH
	}
	
	/**
	 * Time out for sending commands.
	 */
	protected static final int TIME_OUT = 12000;
	/**
	 * Final time out of the task.
	 */
	protected static int FINAL_TIME_OUT = 12000;
	
	/**
	 * Item, which contains parameter for controller communication.
	 */
	private CDData cdData;
	private WaitForSubstringParser findErrorParser;
	private WaitForSubstringParser findOKParser;
	
	/**
	 * Default constructor and setting the parameters to the values which are needed to communicate with the basic controller.
	 * @param parser parser to evaluate response strings.
	 * @param device selected device to send command to.
	 * @param command Command to be executed on controller.
	 * @param item Menu Item to get communication parameters from.
	 */
	public CDMenuTask(final IBasicCommandResponseParser parser, final MotionDevice device, final String command, final CDData item) {
		super(parser, device, command);
		cdData = item;
		// Both the per-command and final timeouts are 12000, in the units the task settings
		// expect.
		getCommunicationTaskSettings().setCommTimeout(TIME_OUT);
		getCommunicationTaskSettings().setFinalTimeout(FINAL_TIME_OUT);
		setNextStep(MySteps.INIT_TASK, false);
	}
	
	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.SEND, true);
			break;
		case SEND:
			String cmd = cdData.getCmdSend();
			// The controller expects a carriage return after each command; it is added only when
			// not already present, so it is never doubled.
			if (!cmd.endsWith("\r")) {
				cmd = cmd + "\r";
			}
			sendRaw(cmd);
			setNextStep(MySteps.WAIT, true);
			break;
		case WAIT:
			// Either keyword appearing in the buffer is enough to move on; with neither set, the
			// wait step is skipped.
			boolean cond1 = cdData.getWait() != null && cdData.getWait().length() > 0;
			boolean cond2 = cdData.getWaitAlt() != null && cdData.getWaitAlt().length() > 0;
			if (!cond1 && !cond2) {// nothing to wait for
				setNextStep(MySteps.PARSE, true);
			} else if (cond1 && _dataBuffer.toString().contains(cdData.getWait())) {
				setNextStep(MySteps.PARSE, true);
			} else if (cond2 && _dataBuffer.toString().contains(cdData.getWaitAlt())) {
				setNextStep(MySteps.PARSE, true);
			}
			// When neither keyword has arrived, the step stays WAIT and is re-checked on the next
			// run until the timeout ends the task.
			break;
		case PARSE:
			findErrorParser = new WaitForCDMenuSubstringParser("\r\n", cdData.getFindError());
			findOKParser = new WaitForCDMenuSubstringParser("\r\n", cdData.getFindOK());
			boolean drei;
			boolean vier;
			// Both parsers scan the same accumulated buffer with lines ending in CRLF.
			drei = findOKParser.setData(_dataBuffer.toString());
			vier = findErrorParser.setData(_dataBuffer.toString());
			if (drei || vier) {
				// An error is reported only when the error text is found and the OK text is not;
				// if both appear, success wins.
				if (vier && (!drei)) {
					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", _parser.getParsedResult());
				} else {
					setNextStep(MySteps.FINISH, true);
				}
			}
			// If neither text is found, PARSE repeats on later runs as more data arrives.
			break;
		case FINISH:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", _parser.getParsedResult());
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void sendRaw(final String command) {
		// The command is recorded before sending so the base task knows what was last sent.
		_sendCommand = command;
		_connector.sendText(_sendCommand);
	}
}
