package com.dravera.pas.services.core.logic.cycletimes;

/**
 * Shows the user where a cycle time is set (opens the editor of its configuration).
 */
public interface IGoToCycleTimeHandler {

	/**
	 * @return true if this handler can go to the source of the cycle time
	 */
	public boolean canHandle(CycleTimeInfo cycleTime);

	/**
	 * Goes to the source of the cycle time.
	 */
	public void goToCycleTime(CycleTimeInfo cycleTime);
}
