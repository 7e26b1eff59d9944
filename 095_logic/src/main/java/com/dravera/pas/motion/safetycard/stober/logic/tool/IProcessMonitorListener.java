package com.dravera.pas.motion.safetycard.stober.logic.tool;

/**
 * Listener for different process-changes
 */
public interface IProcessMonitorListener {

	/**
	 * Handle process is finished.
	 * @param projMan The project manager
	 */
	public void processFinished(StoberProjectManager projMan);

	/**
	 * Handle PID couldn't be checked.
	 */
	public void failedToCheckPid();

}
