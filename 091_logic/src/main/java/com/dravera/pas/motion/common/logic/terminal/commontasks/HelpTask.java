/*
 * Asks the drive for help on one command by sending "HELP" followed by that command. It waits for
 * the parser to accept the reply, keeps the reply's text, and picks a tooltip line from it.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

public class HelpTask extends ACommonDriveCommunicationTask {
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_HELP, PARSE_HELP, FINISH_TASK
	}
	
	protected String _helpData = "";
	protected String _toolTip = "";
	/**
	 * The constructor always replaces this default with the caller's command.
	 */
	protected String _helpCmd = "HELP";

	public HelpTask(MotionDevice argDevice, String helpCommand) {
		super(argDevice);
		_helpCmd = helpCommand;
		_communicationTaskStep = MySteps.INIT_TASK;
	}

	@Override
	protected void doRun() {
		MySteps step = (MySteps)_communicationTaskStep;
		switch (step) {
		case INIT_TASK:
			setNextStep(MySteps.SEND_HELP, true);
			break;
		case SEND_HELP:
			redirectCommandAndSend("HELP " + _helpCmd);
			setNextStep(MySteps.PARSE_HELP, true);
			break;
		case PARSE_HELP :
			if (_waitForSubstringParser.setData(_dataBuffer.toString()) == true) {
				_helpData = _waitForSubstringParser.getSubString();
				extractTooltip();
				setNextStep(MySteps.FINISH_TASK, true);
			} break;
		case FINISH_TASK:
			// Finishes with SUCCESS and no value; callers read the result through getTooltipText.
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		default:
			break;
		}
	}

	private void extractTooltip() {
		// Lines are split on CR LF and any stray CR or LF is removed. The last line that starts
		// with the command, compared case-sensitively, becomes the tooltip; with no match the
		// tooltip stays empty.
		String[] lines = _helpData.split("\r\n");
		for (String line : lines) {
			line = line.replaceAll("[\\r\\n]", "");
			if (line.startsWith(_helpCmd)) {
				_toolTip = line;
			}
		} 
	}
	
	public String getTooltipText() {
		return _toolTip;
	}
}
