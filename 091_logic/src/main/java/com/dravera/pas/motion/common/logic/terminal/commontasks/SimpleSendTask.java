/*
 * Sends one fixed text to the connector in a single run step and marks the task done with success,
 * without reading any reply. Set the text through the setter before the task runs; parseData
 * ignores all incoming data.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;

public class SimpleSendTask extends ACommunicationTask {
	
	private String textToSend = "";

	/**
	 * @return the textToSend
	 */
	public String getTextToSend() {
		return textToSend;
	}

	/**
	 * @param textToSend
	 *            the textToSend to set
	 */
	public void setTextToSend(String textToSend) {
		this.textToSend = textToSend;
	}

	/**
	 * @see com.dravera.pas.motion.common.logic.terminal.ACommunicationTask#parseData(java.lang.String)
	 * {@inheritDoc}
	 */
	@Override
	public void parseData(String data) {
	}

	/**
	 * @see com.dravera.pas.motion.common.logic.terminal.ACommunicationTask#doRun()
	 * {@inheritDoc}
	 */
	@Override
	public void doRun() {
		// With no connector nothing is sent, no result is set and the task is not marked done.
		if (null != _connector) {
			// The text goes out exactly as given; no line ending is added.
			_connector.sendText(textToSend);
			_taskResult = CommunicationTaskResult.SUCCESS;
			_isDone = true;
		}
	}// doRun
}
