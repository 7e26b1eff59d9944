package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

/**
 * Decides when the watched values are polled: it calls its listener's doPoll at the pace it
 * implements.
 */
public interface IPollStrategy {

	/**
	 * Sets the listener that is asked to poll.
	 */
	public void setStrategyListener(IPollStrategyListener listener);

	/**
	 * Starts polling; the first poll may run on another thread.
	 */
	public void startPoll();

	/**
	 * Stops polling; no further doPoll calls follow.
	 */
	public void stopPoll();

	/**
	 * Tells the strategy that the answer of the last poll has been handled.
	 */
	public void notifyPolledDataReceived();

	/**
	 * Releases the strategy's resources.
	 */
	public void dispose();

}
