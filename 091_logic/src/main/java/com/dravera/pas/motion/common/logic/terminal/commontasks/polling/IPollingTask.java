package com.dravera.pas.motion.common.logic.terminal.commontasks.polling;

import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.logic.terminal.ICommunicationTask;

import java.util.List;

/**
 * Contract for a polling task that can be paused, restarted and given a new set of parsers.
 */
public interface IPollingTask extends ICommunicationTask {
	/**
	 * Stops the polling
	 */
	public abstract void pausePolling();

	/**
	 * (Re)starts the Polling
	 */
	public abstract void restartPolling();

	/**
	 * Checks if the PollingTask is pause
	 * 
	 * @return True if PollingTask is pause
	 */
	public abstract boolean isPollingPause();

	/**
	 * Sets the parameters to poll
	 * 
	 * @param parametersToPoll
	 *            the parsers of the parameters to poll
	 */
	public abstract void setParserList(List<AParser> parametersToPoll);

	/**
	 * @return the allowed time in milli seconds between two steps of the
	 *         current polling task.
	 */
	public abstract long getPollingStepTimeoutMillis();

}
