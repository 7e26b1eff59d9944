package com.dravera.pas.motion.common.logic.terminal;

/**
 * Implemented by the logic that started a task; the controller only calls it while it is
 * registered as the controller's current logic.
 */
public interface ICommunicationTaskWatcher {

	/**
	 * This is called by the Communication Task to signal that it has finished and a result is now available.
	 * @param result The Result of the task.
	 */
	public void signalDone(CommunicationTaskResult result);
}
