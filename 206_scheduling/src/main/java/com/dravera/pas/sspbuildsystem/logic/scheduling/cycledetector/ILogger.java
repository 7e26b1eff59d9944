package com.dravera.pas.sspbuildsystem.logic.scheduling.cycledetector;

/**
 * Trace output used during the cycle search.
 */
interface ILogger {

	/**
	 * Implementations indent each message by the current search depth.
	 */
	void trace(String logMessage);

	void traceCallStack();

}
