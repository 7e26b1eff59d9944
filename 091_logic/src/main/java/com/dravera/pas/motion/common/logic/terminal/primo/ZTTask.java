package com.dravera.pas.motion.common.logic.terminal.primo;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Sends the parser's command raw and waits until the parser reports a valid response.
 */
public class ZTTask extends AControllerCommunicationTask {

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND, PARSE, FINISH
	}

	/**
	 * Ctor.
	 * 
	 * @parser parser Parser of the data received by the device.
	 * @param device
	 *            The device node id is forwarded to the service.
	 */
	public ZTTask(IBasicCommandResponseParser parser, MotionDevice device, String command) {
		// No timeouts are set here, so the defaults from the communication task settings apply.
		super(parser, device, command);
		setNextStep(MySteps.INIT_TASK, true);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.SEND, true);
			break;
		case SEND: {

			String command = _parser.getCommand();
			// The extra "\r" is added on top of the one appended by applyPromptAntWaitString.
			sendRaw(command + "\r");

			setNextStep(MySteps.PARSE, true);
			break;
		}

		case PARSE: {
			String data = _dataBuffer.toString();
			// Finishes only when the parser accepts the accumulated data; completion never depends
			// on the wait marker.
			_parser.parseData(data);
			if (_parser.isValidResponse()) {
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
