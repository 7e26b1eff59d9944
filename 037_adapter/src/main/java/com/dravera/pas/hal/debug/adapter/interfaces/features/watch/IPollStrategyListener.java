package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

/**
 * Is told by an {@link IPollStrategy} when the next poll is due.
 */
public interface IPollStrategyListener {

	/**
	 * Polls the watched values once; the listener calls
	 * {@link IPollStrategy#notifyPolledDataReceived()} when the answer is handled.
	 */
	public void doPoll();

}
