package com.dravera.pas.motion.common.logic;

/**
 * Contributions to the application life-cycle extension point must implement this to receive
 * preStartup.
 */
public interface IApplicationLifeCycleListener
{
	/**
	 * Called by ApplicationLifeCycleNotifier before the application is started.
	 */
	public void preStartup();
}
