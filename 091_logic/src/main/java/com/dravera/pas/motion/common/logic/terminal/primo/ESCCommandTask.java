/*
 * Follows the same steps as the basic controller task, but PARSE first sleeps 2000 ms. If the
 * reply still lacks the wait substring, PARSE goes back to SEND instead of waiting, so the command
 * is sent again each round until a match arrives. Raw sends use an ESC-specific wait parser.
 */
package com.dravera.pas.motion.common.logic.terminal.primo;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.parser.ESCWaitSubstringParser;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

public class ESCCommandTask extends BasicControllerCommunicationTask {

	public ESCCommandTask(IBasicCommandResponseParser parser, MotionDevice device, String command) {
		super(parser, device, command);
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
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				MotionLogger.logError(e);
			}

			if (_waitForSubstringParser.setData(_dataBuffer.toString())) {
				String string = _waitForSubstringParser.getSubString();

				_parser.parseData(string);
				setNextStep(MySteps.FINISH, true);
			} else {
				// Each retry sends the command again and replaces the wait parser, but _dataBuffer
				// is never cleared here, so earlier replies stay in the text checked next time.
				setNextStep(MySteps.SEND, true);
			}
			break;

		case FINISH:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "",
					_parser.getParsedResult());
			break;

		}

	}

	@Override
	protected void sendRaw(String cmd) {

		String promptAndWaitString = applyPromptAntWaitString();
		// This assignment overwrites the prompt and carriage return that applyPromptAntWaitString
		// added, so the command goes out exactly as given, while the wait string it returned is
		// still used.
		_sendCommand = cmd;
		_waitForSubstringParser = new ESCWaitSubstringParser(_sendCommand, promptAndWaitString);
		_connector.sendText(_sendCommand);
	}

}
