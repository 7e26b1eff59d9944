/*
 * Resets a node by sending the parser's command through the network redirector, never raw, with
 * 5000 ms communication and final timeouts. The task finishes once the reply contains the wait
 * substring. doRun moves from INIT_TASK to SEND, PARSE and FINISH, one step per call, and FINISH
 * reports the parser's result as a success.
 */
package com.dravera.pas.motion.common.logic.terminal.primo;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Resets a PMC node.
 */
public class ResetControllerTask extends AControllerCommunicationTask {

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND, PARSE, FINISH
	}

	protected static final int FINAL_TIME_OUT = 5000;
	protected static final int TIME_OUT = 5000;

	protected boolean taskDelayPerformed = false;

	/**
	 * Public reset option values; none of them is read inside this class.
	 */
	public static final String RESET_CONTROLLER_RS0_OPTION = "0";
	public static final String RESET_CONTROLLER_RS1_OPTION = "1";
	public static final String RESET_CONTROLLER_RS4_OPTION = "4";
	public static final String RESET_CONTROLLER_RS5_OPTION = "5";
	public static final String RESET_CONTROLLER_RS6_OPTION = "6";

	/**
	 * Ctor.
	 * 
	 * @parser parser Parser of the data received by the device.
	 * @param device
	 *            The device node id is forwarded to the service.
	 */
	public ResetControllerTask(IBasicCommandResponseParser parser, MotionDevice device, String command) {
		super(parser, device, command);
		getCommunicationTaskSettings().setCommTimeout(TIME_OUT);
		getCommunicationTaskSettings().setFinalTimeout(FINAL_TIME_OUT);
		// Unlike the basic controller task, the starting step is set with the flag true.
		setNextStep(MySteps.INIT_TASK, true);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.SEND, true);
			break;
		case SEND:
			redirectCommandAndSend(_parser.getCommand());
			setNextStep(MySteps.PARSE, true);
			break;
		case PARSE: {
			String data = _dataBuffer.toString();
			// The parser gets the whole buffer on every PARSE pass, even before the wait substring
			// arrives, and once more with only the extracted substring on a match, so it sees
			// repeated and partial input.
			_parser.parseData(data);
			if (_waitForSubstringParser.setData(_dataBuffer.toString())) {
				String string = _waitForSubstringParser.getSubString();

				_parser.parseData(string);
				setNextStep(MySteps.FINISH, true);
				break;

			}
			break;
		}

		case FINISH:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "",
					_parser.getParsedResult());

			break;

		}

	}

}
