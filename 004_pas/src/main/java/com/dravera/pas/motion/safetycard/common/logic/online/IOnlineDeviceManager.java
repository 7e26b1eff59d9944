package com.dravera.pas.motion.safetycard.common.logic.online;

import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * Provides online monitoring data as the result of a polling task.<br>
 * Manages start/stop polling<br>
 * Handles logic for updating the SafetyCard online data model<br>
 *
 *
 */
public interface IOnlineDeviceManager {

	/**
	 * Checks for online state
	 *
	 */
	public abstract boolean isOnline();

	/**
	 * Stops the polling
	 *
	 */
	public abstract void stopPolling();

	/**
	 * Starts the polling
	 *
	 * @param parserList
	 */
	public abstract void startPolling(AParser[] parserList);

	/**
	 * Gets the provider's polling task
	 *
	 */
	public abstract IPollingTask getPollingTask();

	/**
	 * May be null until setSafetyCard is called. Implementations read the online status from it.
	 */
	public SafetyCard getSafetyCard();

	public void setSafetyCard(SafetyCard safetyCard);
}
