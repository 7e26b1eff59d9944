package com.dravera.pas.network.online.taskinfo.variwatch;

/**
 * Callbacks from the task info process; calls are made from the thread that delivers the
 * subscription response or the poll values.
 */
public interface ITaskInfoListener {

	/**
	 * Handle a sync error from the variable watch reports.
	 * 
	 * @param message The message
	 */
	public void handleSyncError(String message);

	/**
	 * Handle a device unreachable error from the variable watch reports.
	 * 
	 * @param message The message
	 */
	public void handleDeviceUnreachableError(String message);
	

	/**
	 * Handle an error from the task info manager process
	 * 
	 * @param message The message
	 */
	public void handleError(String message);
	/**
	 * Handle the event that new poll values have been retrieved.
	 */
	public void handlePollDataUpdate();
	
	/**
	 * Handle the event that the variable watches have been activated.
	 */
	public void handleSubscriptionSuceeded();
}
