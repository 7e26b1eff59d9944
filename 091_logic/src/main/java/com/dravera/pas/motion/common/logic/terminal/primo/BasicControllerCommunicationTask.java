/*
 * Sends the parser's command to the device, either through the network redirector or raw when
 * _sendRaw is set, and waits until the collected reply contains the expected wait substring. doRun
 * advances one step per call: INIT_TASK goes to SEND, SEND transmits and creates the wait parser,
 * PARSE checks the text that parseData has gathered in _dataBuffer, and FINISH reports the
 * parser's result as a success.
 */
package com.dravera.pas.motion.common.logic.terminal.primo;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

public class BasicControllerCommunicationTask extends AControllerCommunicationTask {

	private static final boolean DEFAULT_FLAG = false;

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND, PARSE, FINISH
	}

	protected static final int FINAL_TIME_OUT = 15000;

	protected static final int TIME_OUT = 12000;

	public BasicControllerCommunicationTask(IBasicCommandResponseParser parser, MotionDevice device, String command) {
		super(parser, device, command);
		getCommunicationTaskSettings().setCommTimeout(TIME_OUT);
		getCommunicationTaskSettings().setFinalTimeout(FINAL_TIME_OUT);
		setNextStep(MySteps.INIT_TASK, DEFAULT_FLAG);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.SEND, true);
			break;
		case SEND:
			String command = _parser.getCommand();
			if (_sendRaw == false) {
				redirectCommandAndSend(command);
			} else {
				sendRaw(command);
			}
			setNextStep(MySteps.PARSE, true);
			break;
		case PARSE:
			// If setData returns false, the step stays PARSE, and the next doRun call checks the
			// buffer again with whatever has arrived since.
			if (_waitForSubstringParser.setData(_dataBuffer.toString())) {
				String string = _waitForSubstringParser.getSubString();

				_parser.parseData(string);
				setNextStep(MySteps.FINISH, true);
			}
			break;

		case FINISH:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "",
					_parser.getParsedResult());
			break;

		}

	}

}
