package com.dravera.pas.motion.common.logic.terminal.helper;

/**
 * Interface for a thread termination helper implementation. This helper can be injected in threads to control their
 * termination.
 */
public interface IThreadTerminationHelper {
	/**
	 * True once the operation itself has finished, as distinct from being asked to stop.
	 */
	boolean hasTerminated();

	/**
	 * Tells the thread to terminate.
	 *
	 * @return true, if is terminate
	 */
	boolean isTerminate();

	/**
	 * Setting the flag back to false lets the thread continue again unless cancelled or finished.
	 */
	void setTerminate(boolean flag);

	/**
	 * The owner can cancel the thread.
	 */
	void cancel();

	/**
	 * The thread can ask the helper if it can continue running.
	 *
	 * @return true, if successful
	 */
	boolean canContinueRunning();

}
