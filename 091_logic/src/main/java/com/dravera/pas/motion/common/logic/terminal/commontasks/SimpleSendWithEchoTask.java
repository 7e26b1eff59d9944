/*
 * Sends a command once and finishes with success as soon as the received data contains that
 * command text. parseData adds each incoming chunk to a buffer and sets a flag when the command
 * appears anywhere in it, so a command split across chunks is still found. doRun steps through
 * INIT, SEND, WAIT_ECHO and FINISH, and in WAIT_ECHO it only checks that flag. The task leaves
 * WAIT_ECHO only after the flag is set.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

/**
 * This task may be used to send a command to a Primo PMC and wait for the echo.
 */
public class SimpleSendWithEchoTask extends ACommunicationTask {

	private enum Steps implements ACommunicationTask.ICommunicationTaskStep {
		INIT, SEND, WAIT_ECHO, FINISH,
	}

	private String sendCommand;
	private boolean echoReceived = false;

	/**
	 * Holds everything received since construction and is never cleared, so the search also covers
	 * data that arrived before the command was sent.
	 */
	private StringBuffer receivedData = new StringBuffer(50);

	/**
	 * Constructor.
	 */
	public SimpleSendWithEchoTask(String sendCommand) {
		this.sendCommand = sendCommand;
		// FINISH has ordinal 3, so progress counts one unit for each step after INIT.
		_taskEvent.setMaxProgress(Steps.FINISH.ordinal());
		setNextStep(Steps.INIT, false);
	}

	/**
	 * @see com.dravera.pas.motion.common.logic.terminal.ACommunicationTask#parseData(java.lang.String)
	 *      {@inheritDoc}
	 */
	@Override
	public void parseData(String data) {
		receivedData.append(data);
		if (receivedData.indexOf(sendCommand) > -1) {
			echoReceived = true;
		}
	}

	/**
	 * @see com.dravera.pas.motion.common.logic.terminal.ACommunicationTask#doRun()
	 *      {@inheritDoc}
	 */
	@Override
	protected void doRun() {
		Steps s = (Steps) _communicationTaskStep;
		switch (s) {
		case INIT:
			setNextStep(Steps.SEND, true);
			break;
		case SEND:
			// The command goes out unchanged; no carriage return is added.
			_connector.sendText(sendCommand);
			setNextStep(Steps.WAIT_ECHO, true);
			break;
		case WAIT_ECHO:
			if (echoReceived) {
				setNextStep(Steps.FINISH, true);
			}
			break;
		case FINISH:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		default:
			// do nothing
		}// switch

	}// doRun

}
