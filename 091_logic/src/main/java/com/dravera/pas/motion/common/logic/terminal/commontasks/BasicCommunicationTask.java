/*
 * Runs one command described by an IBasicCommandResponseParser. It sends the parser's command,
 * waits until the reply contains the end prompt, hands the reply to the parser and finishes with
 * the parser's result. Each doRun call handles one step in the order INIT_TASK, SEND_COMMAND,
 * PARSE_COMMAND, FINISH_TASK, and PARSE_COMMAND repeats until the prompt is seen.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * basic communication task
 * Sends a command and waits for the complete response
 * 
 */
public class BasicCommunicationTask extends ACommonDriveCommunicationTask {

	private IBasicCommandResponseParser commandParser;
	/**
	 * Used instead of the inherited _dataBuffer: parseData is overridden to fill this buffer, so
	 * the base buffer stays empty.
	 */
	private StringBuilder responseBuffer = new StringBuilder();

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_COMMAND, PARSE_COMMAND, FINISH_TASK;
	}

	public BasicCommunicationTask(IBasicCommandResponseParser commandParser, PMCMissionEventListener listener, 
			MotionDevice motionDevice) {
		super(motionDevice);
		this.commandParser = commandParser;

		this._communicationTaskStep = MySteps.INIT_TASK;
		// The listener is optional; null skips registration.
		if(listener != null){
			this.getMissionListenable().addListener(listener);
		}
	}

	@Override
	public void parseData(String data) {
		responseBuffer.append(data);
	}

	@Override
	protected void doRun() {
		final MySteps myStep = (MySteps) this._communicationTaskStep;
		switch (myStep) {
		case INIT_TASK:
			setNextStep(MySteps.SEND_COMMAND, true);
			break;
		case SEND_COMMAND:
			redirectCommandAndSend(commandParser.getCommandWithParamaters());
			setNextStep(MySteps.PARSE_COMMAND, true);
			break;
		case PARSE_COMMAND:
			// The whole buffer is tested on each call, so a prompt split over several chunks is
			// found once its last chunk arrives.
			if(_waitForSubstringParser.setData(responseBuffer.toString())){
				String parsedSubstring = _waitForSubstringParser.getSubString();
				// When the reply contains <done>, the redirected-mode marker, the whole buffer is
				// parsed instead of the parser's substring.
				int doneIndex = responseBuffer.lastIndexOf("<done>");
				if(doneIndex != -1 && doneIndex < responseBuffer.length()){
					parsedSubstring = responseBuffer.toString();
				}
				commandParser.parseData(parsedSubstring);
				setNextStep(MySteps.FINISH_TASK, true);
			}
			break;
		case FINISH_TASK:
			// The parsed result goes out with the end event as well as through getResult.
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", commandParser.getParsedResult());   //ok
			break;
		}
	}

	public Object getResult(){
		return commandParser.getParsedResult();
	}

	public String getCommand(){
		return commandParser.getCommand();
	}
}
